/*
 * Draws the 20dp list icon for the tab toggle, tinted with MainScreenComponents.surfaceTint when
 * the shared tab state is LIST and 60% white otherwise.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A composable for the List view icon. */
@Composable
fun ListViewIcon(state: MutableState<TransactionTab>) {
    // Reading state.value here makes the tint update whenever the selected tab changes.
    Icon(
        imageVector = Icons.Default.List,
        contentDescription = "List View",
        modifier = Modifier.size(20.dp),
        tint =
            if (state.value == TransactionTab.LIST) MainScreenComponents.surfaceTint
            else Color.White.copy(alpha = 0.6f)
    )
}
