package app.ui.compose

import android.content.Context
import com.milador.android.ui.TestViewModel
import androidx.compose.runtime.MutableState

class SendPaymentAction(
    val viewModel: TestViewModel,
    val context: Context,
    val onDone: () -> Unit,
    val confirmState: MutableState<Boolean>,
    val primaryInputState: MutableState<String>,
    val fallbackInputState: MutableState<String>,
    val codeState: MutableState<String>,
    val resultHandler: SendAction
) : () -> Unit {
    override fun invoke() {
        // Does nothing unless confirmed. When confirmed, it saves, sends and calls onDone in that
        // order.
        if (confirmState.value) {
            // With primary empty and fallback "500", the amount is "500" and the currency is "".
            // With primary "500" and fallback "X", the amount is "500" and the currency is "X".
            val amountText = if (primaryInputState.value.isEmpty()) fallbackInputState.value else primaryInputState.value
            val currency = if (primaryInputState.value.isNotEmpty()) fallbackInputState.value else ""
            viewModel.saveRecipient(fallbackInputState.value, amountText, currency)
            viewModel.sendPayment(context, fallbackInputState.value, amountText, codeState.value, ActionLambda(resultHandler, 3))
            onDone()
        }
    }
}
