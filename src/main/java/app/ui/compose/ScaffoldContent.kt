/*
 * Builds the scaffold body. It reads the merchant list, loading flag and query from Compose state,
 * derives the search handler, the add-new flag and the dialog opener, then draws merchantsScreen
 * inside the scaffold's padding. Reading each .value in composition subscribes this body to that
 * state, so it recomposes when any of them changes.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.handlers.QueryChangeHandler
import com.milador.android.data.model.Transaction
import com.milador.android.ui.TestViewModel

class ScaffoldContent(
  private val viewModel: TestViewModel,
  private val merchants: State<List<*>>,
  private val isLoading: State<Boolean>,
  private val queryState: MutableState<String>,
  private val showAddDialog: MutableState<Boolean>
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    val latestMerchants = merchants.value
    val loading = isLoading.value
    val query = queryState.value
    // Created anew on each recomposition with code 4, the view model and the query state.
    val searchHandler = QueryChangeHandler(4, viewModel, queryState)
    // True only when a query is entered, nothing matched and loading has finished. For example,
    // query "ab", no merchants and loading false give true.
    val showAddNew = queryState.value.length > 0 && merchants.value.isEmpty() && !isLoading.value
    // remember keeps one opener bound to showAddDialog across recompositions.
    val onAction = remember { StateSetterLambda(showAddDialog, 3) }
    // The scaffold's padding keeps the screen clear of its bars.
    val modifier = Modifier.fillMaxSize().padding(paddingValues)

    merchantsScreen(
      viewModel,
      latestMerchants,
      loading,
      query,
      searchHandler,
      showAddNew,
      onAction,
      modifier
    )
  }
}
