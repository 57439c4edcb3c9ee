/*
 * Wraps an ActionHolder as a no-argument click callback: caseIndex 0 runs preAction then
 * primaryAction, and any other value runs secondaryAction.
 */
package app.ui.compose

class ButtonClickAction(
    val owner: ActionHolder,
    val caseIndex: Int
) : () -> Unit {
    override fun invoke(): kotlin.Unit {
        when (caseIndex) {
            0 -> {
                owner.preAction()
                owner.primaryAction()
            }
            else -> {
                owner.secondaryAction()
            }
        }
    }
}
