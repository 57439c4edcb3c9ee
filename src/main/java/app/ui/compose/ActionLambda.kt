package app.ui.compose

/**
 * Every action id asks for CALL_PHONE. Only id 0 first hides the rationale dialog.
 */
class ActionLambda(
    private val owner: CallPermissionState,
    private val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                owner.dismissRationale()
                owner.requestPermission()
            }

            1 -> owner.requestPermission()
            2 -> owner.requestPermission()
            else -> owner.requestPermission()
        }
    }
}
