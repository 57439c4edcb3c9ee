/*
 * Turns each SMS delivery into one start of SmsProcessingService carrying the sender and the full
 * body.
 */
package com.milador.android.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import app.sms.service.SmsBodyExtractor

/**
 * Receives SMS_RECEIVED and hands the sender and the joined multi-part body to
 * [SmsProcessingService].
 */
class SmsReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A long SMS arrives as several parts: the sender comes from the first part only, and the
        // bodies are joined in order with no separator.
        val msgs = Telephony.Sms.Intents.getMessagesFromIntent(intent)
        val service = Intent(context, SmsProcessingService::class.java)
            .putExtra(SmsProcessingService.EXTRA_SENDER, msgs[0].originatingAddress)
            .putExtra(SmsProcessingService.EXTRA_BODY, msgs.joinToString("", transform = SmsBodyExtractor))
        context.startService(service)
    }
}
