package app.ui.compose

/**
 * Every action id dismisses. Only id 0 calls onSend, before dismissing.
 */
class ActionLambda(
    private val owner: SendAction,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                owner.onSend()
                owner.onDismiss()
            }

            1 -> owner.onDismiss()
            2 -> owner.onDismiss()
            else -> owner.onDismiss()
        }
    }
}
