/*
 * Handles a permission result. It stores whether access was granted, passes that to the callback,
 * and raises the rationale flag if access was denied. Kinds 0 and 1 expect one Boolean, while
 * other kinds expect a map of Boolean values.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

class PermissionResultHandler(
    private val callback: (Boolean) -> Unit,
    private val granted: MutableState<Boolean>,
    private val rationaleShown: MutableState<Boolean>,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 1 -> {
                val isGranted = value as Boolean
                granted.value = isGranted
                callback(isGranted)
                if (!isGranted) rationaleShown.value = true
            }
            else -> {
                val result = value as Map<*, *>
                // An empty result map (a cancelled request) counts as denied.
                val allGranted = result.isNotEmpty() && result.values.all { it as Boolean }
                granted.value = allGranted
                callback(allGranted)
                if (!allGranted) rationaleShown.value = true
            }
        }
    }
}
