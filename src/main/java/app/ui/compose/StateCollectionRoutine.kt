package app.ui.compose

import com.milador.android.ui.TestViewModel

/**
 * Collects the repository's flow into the ViewModel
 */
class StateCollectionRoutine(
    val viewModel: TestViewModel
) {
    suspend operator fun invoke() {
        // Suspends until the flow completes, passing each emission to ListCollector variant 0.
        viewModel.transactionRepository.getAllTransactions()
            .collect(ListCollector(viewModel, 0))
    }
}
