/*
 * Holds the eight merchantsScreen arguments as fields, so the screen can be passed around as an
 * object and drawn later with the same values on every invoke.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.handlers.QueryChangeHandler
import com.milador.android.data.model.Contact
import com.milador.android.ui.TestViewModel

/**
 * Re-invokes [merchantsScreen] with the captured arguments.
 */
class ListScreenContent(
  private val viewModel: TestViewModel,
  private val contacts: List<Contact>,
  private val enabled: Boolean,
  private val query: String,
  private val searchHandler: QueryChangeHandler,
  private val expanded: Boolean,
  private val onAction: () -> Unit,
  private val modifier: Modifier
) {
  @Composable
  operator fun invoke() {
    // The argument order has to match merchantsScreen's parameters. ScaffoldContent uses the same
    // order.
    merchantsScreen(
      viewModel,
      contacts,
      enabled,
      query,
      searchHandler,
      expanded,
      onAction,
      modifier
    )
  }
}
