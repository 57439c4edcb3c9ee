/*
 * Shares one no-op handler that discards any Boolean it receives.
 */
package app.ui.compose

object IgnoreBooleanAction {
    val IGNORE_BOOLEAN: (Boolean) -> Unit = { }
}
