/*
 * Wraps the top-level paymentDialog composable in a class that captures its four arguments and
 * passes them through each time it is invoked.
 */
package app.ui.compose

import androidx.compose.runtime.Composable

internal class PaymentDialogRecomposer(
    private val paymentDialog: String, private val detail: String, private val amount: () -> Unit,
    private val label: AmountInputHandler
) {
    @Composable
    operator fun invoke() {
        app.ui.compose.paymentDialog(paymentDialog, detail, amount, label)
    }
}
