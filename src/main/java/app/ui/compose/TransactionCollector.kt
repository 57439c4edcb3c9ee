/*
 * Collects the repository's transaction stream and passes each emission to a
 * TransactionCollectorLambda built with code 3, the view model and the filter.
 */
package app.ui.compose

import app.collectors.TransactionCollectorLambda
import com.milador.android.ui.TestViewModel

class TransactionCollector(private val viewModel: TestViewModel, private val filter: TransactionFilter) {
  suspend fun collectTransactions() {
    // collect suspends until the stream ends or the calling coroutine is cancelled.
    viewModel.transactionRepository.getAllTransactions().collect(TransactionCollectorLambda(3, viewModel, filter))
  }
}
