/*
 * Draws the 20dp summary chart icon, tinted with MainScreenComponents.surfaceTint when the shared
 * tab state is SUMMARY and 60% white otherwise.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ShowChart
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A composable for the Summary view icon. */
@Composable
fun SummaryViewIcon(state: MutableState<TransactionTab>) {
    // The AutoMirrored icon flips horizontally in right-to-left layouts, and reading state.value
    // here recomposes the tint whenever the tab changes.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ShowChart,
        contentDescription = "Summary View",
        modifier = Modifier.size(20.dp),
        tint =
            if (state.value == TransactionTab.SUMMARY) MainScreenComponents.surfaceTint
            else Color.White.copy(alpha = 0.6f)
    )
}
