/*
 * Draws a 24 dp filled share icon tinted with SummaryColors.surfaceTint and labelled "Share
 * Paylog" for screen readers; as an object it holds no state, so every use renders the same icon.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ShareIconSingleton : NodeUpdateBlock {
  @Composable override fun invoke() {
    Icon(
      imageVector = Icons.Default.Share,
      contentDescription = "Share Paylog",
      modifier = Modifier.size(24.dp),
      tint = SummaryColors.surfaceTint,
    )
  }
}
