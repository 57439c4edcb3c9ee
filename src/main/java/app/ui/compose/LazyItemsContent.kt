/*
 * Draws one lazy-list row picked by kind. Kind 0 draws a merchant card, kind 1 a transaction card
 * and any other kind a contact picker item. In each case items[index] and payload are cast to the
 * types that branch expects, and a mismatch throws ClassCastException.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.compose.MainScreenComponents.contactPickerItem
import app.ui.compose.MainScreenComponents.merchantCard
import app.ui.compose.MainScreenComponents.transactionCard
import com.milador.android.data.model.Contact
import com.milador.android.data.model.MerchantDisplay
import com.milador.android.data.model.Transaction
import com.milador.android.ui.TestViewModel

class LazyItemsContent(private val kind: Int, private val items: List<Any?>, private val payload: Any) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    when (kind) {
      0 -> { val merchant = items[index] as MerchantDisplay; merchantCard(merchant, payload as TestViewModel) }
      // This ClickHandler is built anew on every recomposition of the row, unlike the contact
      // branch.
      1 -> { val transaction = items[index] as Transaction; transactionCard(transaction, ClickHandler(3, payload as TestViewModel, transaction)) }
      else -> {
        val contact = items[index] as Contact
        val onContactClick = payload as Function1<*, *>
        // Keying on both the callback and the contact rebuilds the handler when either changes and
        // reuses it otherwise.
        val onClick = remember(onContactClick, contact) { ClickHandler(0, onContactClick, contact) }
        contactPickerItem(contact, onClick)
      }
    }
  }
}
