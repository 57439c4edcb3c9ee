/*
 * Packs a click action into one no-argument function, with kind choosing how target and argument
 * are cast and used. A kind that does not match the objects passed throws a ClassCastException
 * only when clicked.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.milador.android.data.model.Contact
import com.milador.android.data.model.Transaction
import com.milador.android.ui.TestViewModel
import kotlinx.coroutines.launch

class ClickHandler(
    private val kind: Int,
    private val target: Any,
    private val argument: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> (target as (Contact) -> Unit).invoke(argument as Contact)
            // Runs the action first and clears the boolean state only after the action returns.
            1 -> {
                (target as () -> Unit).invoke()
                (argument as MutableState<Boolean>).value = false
            }
            2 -> {
                val vm = target as TestViewModel
                val filter = argument as TransactionFilter
                // The new filter is stored before collection is launched, so the state already
                // holds it when collecting begins.
                vm.filterState.value = filter
                vm.viewModelScope.launch { TransactionCollector(vm, filter).collectTransactions() }
            }
            else -> {
                val vm = target as TestViewModel
                val tx = argument as Transaction
                vm.viewModelScope.launch { DeleteTransactionCoroutine(vm, tx) }
            }
        }
    }
}
