/*
 * Draws a 24 dp auto-mirrored line-chart icon labelled "Transactions" and tinted with
 * SummaryColors.surfaceTint; auto-mirroring flips it in right-to-left layouts, and as a stateless
 * object every use renders identically.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ShowChart
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object TransactionsIconSingleton :
  NodeUpdateBlock {
  @Composable override fun invoke() {
    Icon(
      imageVector = Icons.AutoMirrored.Filled.ShowChart,
      contentDescription = "Transactions",
      modifier = Modifier.size(24.dp),
      tint = SummaryColors.surfaceTint,
    )
  }
}
