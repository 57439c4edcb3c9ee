package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.milador.android.data.model.Transaction
import java.text.NumberFormat

/**
 * Always adds exactly three lazy items, in this order: totals cards, filtered transaction list,
 * summary card.
 */
class TransactionSummaryContent2(val format: NumberFormat, val income: Double, val expense: Double, val selectedFilter: MutableState<Boolean>, val entries: ArrayList<Pair<Double, Double>>, val total: Double, val summaries: List<Transaction>) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.item { TransactionSummaryCardsItem(format, income, expense) }
        p1.item { TransactionListItem(selectedFilter, entries, total) }
        p1.item { SummaryCardItem(summaries).invoke(this) }
    }
}
