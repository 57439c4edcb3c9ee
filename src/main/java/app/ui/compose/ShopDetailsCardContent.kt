/*
 * Shows a fixed example card of a shop entry: a bold label followed by sample name, code and
 * details lines. It holds no state and reads nothing, so the single shared instance is reused.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Suppress("UNUSED_PARAMETER")
class ShopDetailsCardContent {
    /**
     * A member extension on ColumnScope, so callers need a Column scope, as in with(instance) {
     * invoke() }; the inner Column pads the text by 12dp.
     */
    @Composable
    fun ColumnScope.invoke() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.Top
        ) {
            Text("Example:", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.labelMedium)
            Text("Name: My Local Shop", style = MaterialTheme.typography.bodySmall)
            Text("Code: 123456", style = MaterialTheme.typography.bodySmall)
            Text("Details: Kimironko Branch", style = MaterialTheme.typography.bodySmall)
        }
    }

    companion object {
        val instance = ShopDetailsCardContent()
    }
}
