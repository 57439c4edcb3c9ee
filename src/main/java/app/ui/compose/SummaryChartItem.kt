/*
 * Wraps the summary chart content in a full-width card with 16dp rounded corners and the shared
 * accent colour. The expanded state, data pairs and total pass unchanged to SummaryCardContent,
 * which does the actual rendering.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.SummaryChartItem(
    expanded: androidx.compose.runtime.MutableState<Boolean>,
    items: List<Pair<Double, Double>>,
    total: Double
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = androidx.compose.material3.CardDefaults.cardColors(
            containerColor = MainScreenComponents.accentColor
        )
    ) {
        // Passing the MutableState itself rather than its value lets SummaryCardContent write to
        // it as well as read it.
        SummaryCardContent(
            expanded = expanded,
            items = items,
            total = total
        )
    }
}
