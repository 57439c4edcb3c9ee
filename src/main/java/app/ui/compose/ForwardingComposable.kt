package app.ui.compose

import androidx.compose.runtime.Composable

import com.milador.android.ui.TestViewModel

/**
 * Both dialogs get the same viewModel and onAction; kind is fixed at construction, so another
 * dialog needs another instance.
 */
class ForwardingComposable(private val viewModel: TestViewModel, private val onAction: () -> Unit, private val kind: Int) {
    @Composable
    operator fun invoke() {
        // kind 0 shows the pay-person dialog; any other value the transactions dialog
        when (kind) {
            0 -> MainScreenComponents.payPersonDialog(viewModel, onAction)
            else -> MainScreenComponents.transactionsDialog(viewModel, onAction)
        }
    }
}
