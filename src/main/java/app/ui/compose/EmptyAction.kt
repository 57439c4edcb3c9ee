/*
 * Provides no-op callbacks as a function class with five shared instances; actionIndex only tells
 * them apart and invoke never reads it.
 */
package app.ui.compose

class EmptyAction(private val actionIndex: Int) : () -> Unit {
    override fun invoke() {
        // Intentionally empty.
    }

    companion object {
        val EMPTY_ACTION_0 = EmptyAction(0)
        val EMPTY_ACTION_1 = EmptyAction(1)
        val EMPTY_ACTION_2 = EmptyAction(2)
        val EMPTY_ACTION_3 = EmptyAction(3)
        val EMPTY_ACTION_4 = EmptyAction(4)
    }
}
