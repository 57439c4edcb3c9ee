// Stands in for rememberLauncherForActivityResult's result callback { currentOnResult.value(it) }.
package K1

import androidx.compose.runtime.State

class a_2(val state: State<Any?>) {
    fun a(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (state.value as (Any?) -> Unit)(result)
    }
}
