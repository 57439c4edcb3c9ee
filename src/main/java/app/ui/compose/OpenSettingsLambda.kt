/*
 * Holds one shared composable that renders the semi-bold "Open Settings" label.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class OpenSettingsLambda {
    companion object {
        /**
         * The RowScope receiver means it can only be invoked from a row-scoped slot, such as
         * button content.
         */
        val INSTANCE: @Composable RowScope.() -> Unit = {
            Text("Open Settings", fontWeight = FontWeight.SemiBold)
        }
    }
}
