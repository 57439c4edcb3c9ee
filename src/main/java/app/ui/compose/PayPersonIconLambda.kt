/*
 * Holds one shared composable that draws a 24 dp person icon labelled "Pay a Person", tinted with
 * the same surfaceTint colour that the payment dialog's confirm button uses.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PayPersonIconLambda {
    companion object {
        /**
         * Created once with the companion, so every caller reuses this lambda.
         */
        val INSTANCE: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Person,
                contentDescription = "Pay a Person",
                modifier = Modifier.size(24.dp),
                tint = MainScreenComponents.surfaceTint
            )
        }
    }
}
