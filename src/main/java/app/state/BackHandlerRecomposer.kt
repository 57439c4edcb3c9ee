/*
 * Function object that calls BackHandlerCompat.backHandler with the captured enabled and onBack,
 * passing changedFlags with its lowest bit set.
 */
package app.state

import androidx.compose.runtime.Composer
import backhandler.BackHandlerCompat

class BackHandlerRecomposer(
    val enabled: Boolean,
    val onBack: () -> Unit,
    val changedFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        BackHandlerCompat.backHandler(enabled, onBack, composer, changedFlags or 1)
    }
}
