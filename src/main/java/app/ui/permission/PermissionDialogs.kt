package app.ui.permission

import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import app.ui.compose.PermissionButtons
import app.ui.compose.b_2
import app.ui.compose.d_2

/** Rationale after CALL_PHONE was refused: open the settings, or cancel. */
@Composable
fun callPermissionDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { PermissionButtons(0, onConfirm)() },
            dismissButton = { PermissionButtons(1, onDismiss)() },
            icon = d_2.l,
            title = b_2.k,
            text = b_2.l
        )
    }
}

/** Rationale after the SMS permissions were refused. */
@Composable
fun smsPermissionDialog(show: Boolean, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    if (show) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { PermissionButtons(2, onConfirm)() },
            dismissButton = { PermissionButtons(3, onDismiss)() },
            icon = d_2.m,
            title = b_2.n,
            text = b_2.o
        )
    }
}
