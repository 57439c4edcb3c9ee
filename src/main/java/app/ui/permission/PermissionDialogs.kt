package app.ui.permission

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import app.ui.compose.PermissionButtons
import app.ui.compose.b_2
import app.ui.compose.d_2

/** Rationale after CALL_PHONE was refused: open the settings, or cancel. */
@Composable
fun callPermissionDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    rationaleDialog(show, onDismiss, onConfirm, 0, d_2.l, b_2.k, b_2.l)

/** Rationale after the SMS permissions were refused. */
@Composable
fun smsPermissionDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) =
    rationaleDialog(show, onDismiss, onConfirm, 2, d_2.m, b_2.n, b_2.o)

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
