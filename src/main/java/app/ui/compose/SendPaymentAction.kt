package app.ui.compose

import android.content.Context
import com.milador.android.ui.TestViewModel
import androidx.compose.runtime.MutableState

class SendPaymentAction(
    val viewModel: TestViewModel,
    val context: Context,
    val onDone: () -> Unit,
    val sendEnabled: MutableState<Boolean>,
    val contactName: MutableState<String>,
    val phoneNumber: MutableState<String>,
    val amount: MutableState<String>,
    val callPermission: CallPermissionState
) : () -> Unit {
    override fun invoke() {
        // Does nothing unless confirmed. When confirmed, it saves, sends and calls onDone in that
        // order.
        if (sendEnabled.value) {
            // With no contact name and phone "078", the recipient name is "078" and the details "".
            // With contact name "Ann" and phone "078", the name is "Ann" and the details "078".
            val recipientName = if (contactName.value.isEmpty()) phoneNumber.value else contactName.value
            val details = if (contactName.value.isNotEmpty()) phoneNumber.value else ""
            viewModel.saveRecipient(phoneNumber.value, recipientName, details)
            viewModel.sendPayment(context, phoneNumber.value, recipientName, amount.value, ActionLambda(callPermission, 3))
            onDone()
        }
    }
}
