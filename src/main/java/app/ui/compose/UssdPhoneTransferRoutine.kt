/*
 * Validates a phone number and amount, checks CALL_PHONE, then dials a transfer USSD string
 * through a call intent. The first step yields UssdSuccess, UssdPermissionRequired or UssdError,
 * and the second acts on it. Success records the transfer on the IO dispatcher, a missing
 * permission runs onComplete, and an error shows a short toast.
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
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.TrackPaymentTask
import ussd.UssdError
import ussd.UssdPermissionRequired
import ussd.UssdSuccess

/**
 * Dials the phone transfer USSD code and records the transfer when the call starts
 */
class UssdPhoneTransferRoutine(
    val viewModel: TestViewModel,
    val context: Context,
    val phoneNumber: String,
    val amount: String,
    val recipientName: String,
    val onComplete: () -> Unit
) {
    suspend operator fun invoke() {
        // Blank numbers fail first. The amount must then parse to a value above zero, so "0" or
        // "1,000" gives the amount error.
        val result = if (phoneNumber.isBlank()) {
            UssdError("Invalid phone number")
        } else if (!amount.isBlank() && amount.toDoubleOrNull() != null && !(amount.toDouble() <= 0.0)) {
            // Checking permission here means an unpermitted call is never attempted.
            if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                UssdPermissionRequired
            } else {
                // Keep only digits and '+' in the number
                val cleanNumber = Pattern.compile("[^0-9+]").matcher(phoneNumber).replaceAll("")
                // With "078 123-4567" and amount 1000, cleanNumber is 0781234567 and the code is
                // *182*1*1*0781234567*1000#. A number with no digits or '+' left becomes empty,
                // because only blankness was checked earlier.
                val ussdCode = "*182*1*1*" + cleanNumber + "*" + amount + "#"
                try {
                    val intent = Intent("android.intent.action.CALL")
                    // Encoding turns # into %23, so the tel URI keeps it as part of the number
                    // rather than a fragment.
                    intent.data = Uri.parse("tel:" + Uri.encode(ussdCode))
                    // An unresolved intent gets its own message instead of reaching startActivity.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                        UssdSuccess
                    } else {
                        UssdError("No app available to make calls")
                    }
                } catch (e: Exception) {
                    // Exceptions from starting the call, such as a SecurityException, become an
                    // error carrying their message.
                    UssdError("Error initiating payment: " + e.message)
                }
            }
        } else {
            UssdError("Please enter a valid amount")
        }
        if (result is UssdSuccess) {
            val analyticsRepository: AnalyticsRepository = viewModel.analyticsRepository
            withContext(Dispatchers.IO) {
                // Tracking receives the phoneNumber exactly as entered, not the cleaned number
                // that was dialled.
                TrackPaymentTask(analyticsRepository, phoneNumber, recipientName, amount).invoke()
            }
        } else if (result is UssdPermissionRequired) {
            // onComplete runs only on missing permission, so the caller can request it and retry.
            onComplete.invoke()
        } else if (result is UssdError) {
            // Every validation and dialling error message reaches the user as a short toast.
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }
    }
}
