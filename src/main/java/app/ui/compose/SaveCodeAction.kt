/*
 * A single click callback whose behaviour depends on which constructor built it. The merchant form
 * trims three text states and passes the code, name and note to the handler. The permission form
 * starts LoadListCoroutine and sets its boolean state when access is granted, and otherwise asks
 * for permission.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.milador.android.ui.TestViewModel
import kotlinx.coroutines.launch

// kind 0 submits the three trimmed text fields; any other kind runs the permission-gated action.
class SaveCodeAction private constructor(
    val kind: Int,
    val holder: Any,
    val state: MutableState<Any?>,
    val model: Any?,
    val context: Any?
) : () -> kotlin.Unit {

    constructor(
        handler: ContactsPermissionState,
        model: TestViewModel,
        context: Context,
        state: MutableState<Boolean>
    ) : this(1, handler, state as MutableState<Any?>, model, context)

    constructor(
        onConfirm: MerchantListItemHandler,
        codeText: MutableState<Any?>,
        nameText: MutableState<Any?>,
        noteText: MutableState<Any?>
    ) : this(0, onConfirm, codeText, nameText, noteText)

    override fun invoke(): kotlin.Unit {
        when (kind) {
            0 -> {
                val code: String = (state.value as String).trim()
                // In kind 0 the model and context fields hold the name and note states, so they
                // are cast back to MutableState here.
                val name: String = ((model as MutableState<*>).value as String).trim()
                val note: String = ((context as MutableState<*>).value as String).trim()
                (holder as MerchantListItemHandler).invoke(code, name, note)
            }
            else -> {
                val handler: ContactsPermissionState = holder as ContactsPermissionState
                if (handler.hasPermission) {
                    val model: TestViewModel = model as TestViewModel
                    val context: android.content.Context = context as android.content.Context
                    model.viewModelScope.launch { LoadListCoroutine(model, context) }
                    // The flag is set to true right after launching, without waiting for the
                    // coroutine to finish.
                    state.value = true
                } else {
                    handler.requestPermission()
                }
            }
        }
    }
}
