/*
 * Lays out the income and expense totals side by side as two equal-width accent cards, 12dp apart.
 * Each card receives its total and the shared NumberFormat, and hands them to TransactionInCard or
 * TransactionOutCard for display.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.TransactionSummaryCardsItem(
    numberFormat: java.text.NumberFormat,
    incomeTotal: Double,
    expenseTotal: Double
) {
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // weight(1f) on both cards splits the remaining row width evenly after the 12dp gap;
        // weight is available because this lambda runs in RowScope.
        androidx.compose.material3.Card(
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(16.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(
                containerColor = MainScreenComponents.accentColor
            )
        ) {
            // The same NumberFormat instance formats both totals, so they render with identical
            // formatting rules.
            TransactionInCard(numberFormat, incomeTotal)
        }
        androidx.compose.material3.Card(
            modifier = Modifier.weight(1f),
            shape = RoundedCornerShape(16.dp),
            colors = androidx.compose.material3.CardDefaults.cardColors(
                containerColor = MainScreenComponents.accentColor
            )
        ) {
            TransactionOutCard(numberFormat, expenseTotal)
        }
    }
}
