/*
 * Renders one text button wired to the given click action. Kind picks its content: 0 and 1 take
 * call dialog contents, and 2 or any other value take SMS ones.
 */
package app.ui.compose

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

class PermissionButtons(private val kind: Int, private val onClick: () -> Unit) {
    @Composable operator fun invoke() = when (kind) {
        0 -> TextButton(onClick = onClick, content = SharedComposables.callDialogFirstButton)
        1 -> TextButton(onClick = onClick, content = SharedComposables.callDialogSecondButton)
        2 -> TextButton(onClick = onClick, content = SharedComposables.smsDialogFirstButton)
        else -> TextButton(onClick = onClick, content = SharedComposables.smsDialogSecondButton)
    }
}
