/*
 * Maps a list index to a key for that item: contacts and transactions give their id, merchant
 * displays their code, and any other kind gives null.
 */
package app.ui.compose

import com.milador.android.data.model.Contact
import com.milador.android.data.model.MerchantDisplay
import com.milador.android.data.model.Transaction

class ItemKeyLookup(private val items: List<*>, private val kind: Int) : (Int) -> Any? {
    /**
     * An index outside the list throws before any cast is tried.
     */
    override fun invoke(index: Int): Any? {
        return when (kind) {
            0 -> (items[index] as Contact).id
            4 -> (items[index] as Transaction).id
            2 -> (items[index] as MerchantDisplay).code
            // the remaining kinds only read the item and yield no value
            else -> {
                items[index]
                null
            }
        }
    }
}
