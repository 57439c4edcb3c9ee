/*
 * Shows the call permission dialog when mode is 0, or the SMS dialog for any other mode, passing
 * both the same flag and dismiss and confirm actions.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import app.ui.permission.callPermissionDialog
import app.ui.permission.smsPermissionDialog

class PermissionDialogWrapper(
    private val enabled: Boolean,
    private val onDismiss: StateSetterLambda,
    private val onConfirm: () -> Unit,
    private val mode: Int
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> callPermissionDialog(enabled, onDismiss, onConfirm)
            else -> smsPermissionDialog(enabled, onDismiss, onConfirm)
        }
    }
}
