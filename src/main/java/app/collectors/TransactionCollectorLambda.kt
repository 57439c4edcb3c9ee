package app.collectors

import app.ui.compose.TransactionFilter
import com.milador.android.data.model.Transaction
import com.milador.android.ui.TestViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes each emitted transaction list, narrowed to [filter], and clears the loading flag.
 * kind is the merged-lambda index the caller passes; only one kind exists.
 */
class TransactionCollectorLambda(
    private val kind: Int,
    private val viewModel: TestViewModel,
    private val filter: TransactionFilter
) : FlowCollector<List<Transaction>> {
    override suspend fun emit(value: List<Transaction>) {
        viewModel.filteredTransactions.value = TestViewModel.applyFilter(viewModel, value, filter)
        viewModel.transactionsLoading.value = false
    }
}
