/*
 * A zero-argument callback that writes a fixed value into one MutableState chosen by actionId, so
 * a screen can pass a reset or toggle as a plain () -> Unit. Each id fixes both the value and the
 * state type it expects: most ids write a Boolean, id 7 writes an empty String, ids 14 and 15 pick
 * a TransactionTab, and any unlisted id writes false.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState

/**
 * The state is stored with a star type so one class can serve states of different value types; the
 * caller must pair each actionId with a state of the type its branch casts to.
 */
class StateSetterLambda(
    private val state: MutableState<*>,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        // Ids 1, 2, 3, 9 and 13 set true; ids 0, 4, 5, 6, 8, 10, 11, 12, 16 and 17 set false.
        when (actionId) {
            0 -> {
                // Generics are erased, so this cast does not check the state's real type; a
                // mismatched state accepts the value, and the error shows up only when a reader
                // expects its own type.
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value =
                    true
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value =
                    true
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value =
                    true
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }

            7 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<String>).value = ""
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }

            9 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = true
            }

            10 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }

            11 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }

            12 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }

            13 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = true
            }

            14 -> {
                // Ids 14 and 15 switch a TransactionTab state between LIST and SUMMARY.
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<TransactionTab>).value =
                    TransactionTab.LIST
            }

            15 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<TransactionTab>).value =
                    TransactionTab.SUMMARY
            }

            16 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }

            17 -> {
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value = false
            }

            else -> {
                // Any id outside 0 to 17, including negative ones, ends up here and writes false,
                // the same as id 0.
                @Suppress("UNCHECKED_CAST")
                (state as MutableState<Boolean>).value =
                    false
            }
        }
    }
}
