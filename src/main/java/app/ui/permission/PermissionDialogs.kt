package app.ui.permission

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import app.ui.compose.PermissionButtons
import app.ui.compose.ScreenSlots
import app.ui.compose.MoreScreenSlots

/** Rationale after CALL_PHONE was refused: open the settings, or cancel. */
@Composable
fun callPermissionDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    rationaleDialog(show, onDismiss, onConfirm, 0, MoreScreenSlots.phoneIcon, ScreenSlots.phonePermissionTitle, ScreenSlots.phonePermissionText)

/** Rationale after the SMS permissions were refused. */
@Composable
fun smsPermissionDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    rationaleDialog(show, onDismiss, onConfirm, 2, MoreScreenSlots.emailIcon, ScreenSlots.smsPermissionTitle, ScreenSlots.smsPermissionText)

/** The confirm button is PermissionButtons kind [buttons], the dismiss button the kind after it. */
@Composable
private fun rationaleDialog(
    show: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    buttons: Int,
    icon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit
) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { PermissionButtons(buttons, onConfirm)() },
            dismissButton = { PermissionButtons(buttons + 1, onDismiss)() },
            icon = icon,
            title = title,
            text = text
        )
    }
}
