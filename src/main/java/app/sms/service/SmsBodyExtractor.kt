package app.sms.service

import android.telephony.SmsMessage

/**
 * Maps an [SmsMessage] to its display body, or an empty string when it has none.
 */
object SmsBodyExtractor : (SmsMessage) -> String {
    /**
     * A null display body becomes an empty string, so callers never receive null.
     */
    override fun invoke(message: SmsMessage): String = message.displayMessageBody ?: ""
}
