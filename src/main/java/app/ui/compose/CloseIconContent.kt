/*
 * Draws the default close icon, tinted white and described as "Close", at the Icon's default size
 * because no modifier is given.
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object CloseIconContent {
    @Composable
    operator fun invoke() {
        Icon(Icons.Default.Close, "Close", tint = androidx.compose.ui.graphics.Color.White)
    }
}
