/*
 * Callback for a phone permission request: it shows a long toast when permission is denied and
 * does nothing when it is granted.
 */
package app.ui.compose

import android.content.Context
import android.widget.Toast

/**
 * Handles permission result for phone payments
 */
class PhonePermissionResultHandler(
    val context: Context,
    val variant: Int
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (!granted) {
            Toast.makeText(
                context,
                "Phone permission is required to make payments",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
