/*
 * Chooses a top-level screen by kind. Kind 0 shows milaDorApp for a view model, and any other kind
 * shows a transaction summary for a list.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import com.milador.android.data.model.Transaction
import com.milador.android.ui.TestViewModel

class ScreenWrapper(private val kind: Int, private val target: Any) {
  @Composable
  operator fun invoke() {
    when (kind) { 0 -> milaDorApp(target as TestViewModel); else -> transactionSummaryView(target as List<Transaction>) }
  }
}
