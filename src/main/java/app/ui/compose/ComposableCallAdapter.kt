/*
 * Packs one of three MainScreenComponents calls into a (Composer, Int) function object. kind picks
 * the call, target holds that call's main argument, and changed holds the flags it was created
 * with. On invoke, every branch ORs 1 into changed, passes the result through updateChangedFlags,
 * and forwards it with the given composer.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import app.ui.compose.updateChangedFlags
import com.milador.android.data.model.Contact

class ComposableCallAdapter : (Composer, Int) -> Unit {

    val kind: Int
    val callback: () -> Unit
    val changed: Int
    val target: Object?

    constructor(target: Object?, callback: () -> Unit, changed: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.callback = callback
        this.changed = changed
    }

    /**
     * This overload always sets kind to 1, which pairs the handler with addNewCodeDialog in
     * invoke.
     */
    constructor(callback: () -> Unit, handler: MerchantListItemHandler, changed: Int) {
        this.kind = 1 // second overload maps here
        this.callback = callback
        this.target = handler as Object
        this.changed = changed
    }

    override fun invoke(p1: Composer, p2: Int) {
        // kind 0 needs a String target, kind 1 a MerchantListItemHandler, and any other value a
        // Contact; a mismatched or null target fails at the cast.
        when (this.kind) {
            0 -> {
                val flags = updateChangedFlags(this.changed or 1)
                MainScreenComponents.addNewCodeCard(this.target as String, this.callback, p1, flags)
            }
            1 -> {
                val flags = updateChangedFlags(this.changed or 1)
                MainScreenComponents.addNewCodeDialog(this.callback, this.target as MerchantListItemHandler, p1, flags)
            }
            else -> {
                val flags = updateChangedFlags(this.changed or 1)
                MainScreenComponents.contactPickerItem(this.target as Contact, this.callback, p1, flags)
            }
        }
    }
}
