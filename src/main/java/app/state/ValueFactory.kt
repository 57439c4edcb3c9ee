/*
 * A zero-argument factory that picks its value by kind: 0 returns a fresh random UUID string, and
 * every other kind returns null.
 */
package app.state

import java.util.UUID

class ValueFactory(val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> UUID.randomUUID().toString()
            1 -> null
            else -> null
        }
    }

    companion object {
        @JvmField
        val UUID_FACTORY = ValueFactory(0)
        @JvmField
        val NULL_FACTORY = ValueFactory(1)
        @JvmField
        val EMPTY_FACTORY = ValueFactory(2)
    }
}
