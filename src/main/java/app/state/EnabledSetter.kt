/*
 * Sets target's isEnabled to the captured flag each time it is invoked.
 */
package app.state

import androidx.activity.OnBackPressedCallback

class EnabledSetter(
    val target: OnBackPressedCallback,
    val enabled: Boolean
) : () -> Unit {

    override fun invoke() {
        target.isEnabled = enabled
    }
}
