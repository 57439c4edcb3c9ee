/*
 * Holds one shared composable that draws the filled close icon in white, labelled "Close" for
 * accessibility.
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class CloseIconLambda {
    companion object {
        /**
         * Created once with the companion, so every caller reuses the same lambda.
         */
        val INSTANCE: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                tint = Color.White
            )
        }
    }
}
