package app.ui.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.milador.android.data.model.Transaction
import java.text.NumberFormat

/**
 * Always adds exactly three lazy items, in this order: totals cards, chart card,
 * summary card.
 */
class TransactionSummaryItems(val format: NumberFormat, val income: Double, val expense: Double, val chartExpanded: MutableState<Boolean>, val entries: ArrayList<Pair<Double, Double>>, val total: Double, val transactions: List<Transaction>) : (LazyListScope) -> Unit {
    override fun invoke(p1: LazyListScope) {
        p1.item { TransactionSummaryCardsItem(format, income, expense) }
        p1.item { SummaryChartItem(chartExpanded, entries, total) }
        p1.item { SummaryCardItem(transactions).invoke(this) }
    }
}
