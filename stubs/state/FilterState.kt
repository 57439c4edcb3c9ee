// Stands in for kotlinx.coroutines' StateFlowImpl, whose private updateState the value setter inlines.
package state

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class FilterState(initial: Boolean) : MutableStateFlow<Boolean> by MutableStateFlow(initial) {
    /**
     * Ignores expected and always returns true, while StateFlowImpl returns false when expected
     * differs.
     */
    fun updateState(expected: Any?, newValue: Any?): Boolean {
        value = newValue as Boolean
        return true
    }
}
