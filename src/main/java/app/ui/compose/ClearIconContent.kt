/*
 * Draws an 18 dp close icon described as "Clear" with a fixed tint; callers render it by calling
 * the object itself, because invoke is its operator function.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ClearIconContent {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Clear",
            tint = androidx.compose.ui.graphics.Color(0xFF8E8E93),
            modifier = Modifier.size(18.dp)
        )
    }
}
