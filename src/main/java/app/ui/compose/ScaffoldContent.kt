package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.handlers.TransactionsLazyListContent
import com.milador.android.data.model.Transaction
import com.milador.android.ui.TestViewModel

class ScaffoldContent(
  private val viewModel: TestViewModel,
  private val transactions: State<List<*>>,
  private val isBusy: State<Boolean>,
  private val queryState: MutableState<String>,
  private val requestState: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // Reading these values here subscribes this composable, so it recomposes when any of them
    // changes.
    val latestTransactions = transactions.value
    val busy = isBusy.value
    val query = queryState.value
    val searchHandler = TransactionsLazyListContent(4, viewModel, queryState)
    // True only when a query is entered, nothing matched and loading has finished. For example,
    // query "ab", zero transactions and busy false give true.
    val emptyQuery = queryState.value.length > 0 && transactions.value.isEmpty() && !isBusy.value
    val onAction = remember { StateSetterLambda(requestState, 3) }
    val modifier = Modifier.fillMaxSize().padding(paddingValues)

    merchantsScreen(
      viewModel,
      latestTransactions,
      busy,
      query,
      searchHandler,
      emptyQuery,
      onAction,
      modifier
    )
  }
}
