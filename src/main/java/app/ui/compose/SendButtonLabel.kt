/*
 * Draws the white, semibold, 18 sp "Send" text; it takes a RowScope so it can be called as
 * SendButtonLabel(this) inside a button's content lambda.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object SendButtonLabel {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Send", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
    }
}
