/*
 * Turns an entered amount into a payment to one merchant. When directCall is set, the ViewModel's
 * sendToPhoneNumber handles it; otherwise the USSD merchant payment routine is launched in the
 * ViewModel's scope. Each path wraps onSuccess in ActionLambda with its own number (1 or 2), and
 * the loading flag is cleared afterwards.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.milador.android.data.model.MerchantDisplay
import com.milador.android.ui.TestViewModel
import kotlinx.coroutines.launch

/**
 * Handles amount input for merchant payment
 */
class AmountInputHandler(
    val directCall: Boolean,
    val viewModel: TestViewModel,
    val context: Context,
    val merchant: MerchantDisplay,
    val onSuccess: CallPermissionState,
    val loadingState: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(amount: String) {
        if (directCall) {
            viewModel.sendToPhoneNumber(
                context,
                merchant.code,
                merchant.name,
                amount,
                ActionLambda(onSuccess, 1)
            )
        } else {
            // The routine suspends, so it is launched as a coroutine and invoke returns without
            // waiting for the dial.
            viewModel.viewModelScope.launch {
                UssdMerchantPaymentRoutine(
                    viewModel = viewModel,
                    context = context,
                    merchantCode = merchant.code,
                    amount = amount,
                    merchantName = merchant.name,
                    onComplete = ActionLambda(onSuccess, 2)
                ).invoke()
            }
        }
        // Runs in both branches as soon as the request is started. In the USSD branch the flag can
        // therefore turn false before the coroutine has dialled.
        loadingState.value = false
    }
}
