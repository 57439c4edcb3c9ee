package app.state

/**
 * The flag is fixed at construction; every invocation writes that same value to target.
 */
class EnabledSetter(
    val target: EnabledCallback,
    val enabled: Boolean
) : () -> Unit {

    override fun invoke() {
        target.isEnabled = enabled
    }
}
