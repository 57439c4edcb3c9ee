// Stands in for rememberLauncherForActivityResult's result callback { currentOnResult.value(it) }.
package activityresult

import androidx.compose.runtime.State

class ResultCallback(val state: State<Any?>) {
    fun onActivityResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (state.value as (Any?) -> Unit)(result)
    }
}
