package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import java.text.NumberFormat

/**
 * Always adds exactly three lazy items, in this order: totals cards, filtered transaction list,
 * summary card.
 */
class TransactionSummaryContent2(val format: NumberFormat, val income: Double, val expense: Double, val selectedFilter: MutableState<String>, val entries: ArrayList<Transaction>, val total: Double, val summaries: List<Transaction>) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.item(content = TransactionSummaryCardsItem(format, income, expense))
        p1.item(content = TransactionListItem(selectedFilter, entries, total))
        p1.item(content = SummaryCardItem(summaries))
    }
}
