package app.ui.compose

/**
 * Every action id dismisses. Only id 0 calls onSend, before dismissing.
 */
internal class ActionLambda(
    private val actionId: Int,
    private val owner: SendAction,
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
