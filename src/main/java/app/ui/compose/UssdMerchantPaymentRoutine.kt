/*
 * Validates the merchant code and amount, checks the CALL_PHONE permission, then starts a call
 * intent that dials a USSD string built from both values. The first step yields UssdSuccess,
 * UssdPermissionRequired or UssdError, and the second acts on it. Success records the payment on
 * the IO dispatcher, a missing permission runs onComplete, and an error shows a short toast.
 */
package app.ui.compose

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.milador.android.data.repository.AnalyticsRepository
import com.milador.android.ui.TestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.TrackPaymentTask
import ussd.UssdError
import ussd.UssdPermissionRequired
import ussd.UssdSuccess

/**
 * Dials the merchant payment USSD code and records the payment when the call starts
 */
class UssdMerchantPaymentRoutine(
    val viewModel: TestViewModel,
    val context: Context,
    val merchantCode: String,
    val amount: String,
    val merchantName: String,
    val onComplete: ActionLambda
) {
    suspend operator fun invoke() {
        // Checks run in order: a blank code is rejected first. The amount must then parse as a
        // number above zero, so "0", "-5" and "abc" all give the amount error.
        val result = if (merchantCode.isBlank()) {
            UssdError("Invalid merchant code")
        } else if (!amount.isBlank() && amount.toDoubleOrNull() != null && !(amount.toDouble() <= 0.0)) {
            // Permission is checked before any intent is built, so no call is attempted without
            // CALL_PHONE.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                UssdPermissionRequired
            } else {
                // For code 12345 and amount 500 this builds *182*8*1*12345*500#. The amount keeps
                // the user's text exactly, so "500.0" stays "500.0".
                val ussdCode = "*182*8*1*" + merchantCode + "*" + amount + "#"
                try {
                    val intent = Intent("android.intent.action.CALL")
                    // Uri.encode turns # into %23, so it is not read as the start of a URI
                    // fragment.
                    intent.data = Uri.parse("tel:" + Uri.encode(ussdCode))
                    // With no activity to handle the intent, this case gets its own message
                    // instead of calling startActivity.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                        UssdSuccess
                    } else {
                        UssdError("No app available to make calls")
                    }
                } catch (e: Exception) {
                    // Any exception from starting the call, such as a SecurityException, becomes
                    // an error that carries its message.
                    UssdError("Error initiating payment: " + e.message)
                }
            }
        } else {
            UssdError("Please enter a valid amount")
        }
        if (result is UssdSuccess) {
            val analyticsRepository: AnalyticsRepository = viewModel.analyticsRepository
            // The caller's coroutine waits for tracking to finish on the IO dispatcher before
            // invoke returns.
            withContext(Dispatchers.IO) {
                TrackPaymentTask(analyticsRepository, merchantCode, merchantName, amount).invoke()
            }
        } else if (result is UssdPermissionRequired) {
            // onComplete runs only when permission is missing, so the caller can ask for it;
            // success and errors never call it.
            onComplete.invoke()
        } else if (result is UssdError) {
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
