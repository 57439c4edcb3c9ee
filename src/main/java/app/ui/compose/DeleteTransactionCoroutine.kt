/*
 * Deletes one transaction through the transaction repository's DAO, running on whatever dispatcher
 * the caller uses.
 */
package app.ui.compose

import com.milador.android.data.model.Transaction
import com.milador.android.ui.TestViewModel

suspend fun DeleteTransactionCoroutine(viewModel: TestViewModel, transaction: Transaction) {
    val repository = viewModel.transactionRepository
    repository.transactionDao.delete(transaction)
}
