/*
 * Checks that mobile money SMS reach storage exactly once, and that the parser reads amount, type,
 * category, counterpart and reference from several message forms. The first test builds raw GSM
 * PDUs with pdu and pack and broadcasts them as the system does. The test runner does not run
 * started services, so receive then drives SmsProcessingService itself. The second test calls
 * SmsParserManager directly, without the broadcast path.
 */
package com.milador.android.sms

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import androidx.test.core.app.ApplicationProvider
import com.milador.android.data.model.TransactionCategory
import com.milador.android.data.model.TransactionType
import com.milador.android.domain.parser.MtnMomoParser
import com.milador.android.domain.parser.SmsParserManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsRecordingTest {

    /**
     * This is 176 characters, so receive splits it into a 150-character PDU and a 26-character
     * PDU. The stored body must still equal the whole text, so the parts are joined in order.
     */
    private val received = "You have received 5,000 RWF from JOHN DOE (250788123456) on your mobile money account " +
        "at 2024-05-01 10:15:00. Your new balance: 12,500 RWF. Financial Transaction Id: 123456789."

    /** A GSM SMS-DELIVER PDU with 7-bit text from an alphanumeric sender. */
    private fun pdu(sender: String, text: String): ByteArray {
        val oa = pack(sender)
        // The bytes are: SMSC length 0, first octet 4 (an SMS-DELIVER), sender length in
        // semi-octets, address type 0xD0 (alphanumeric), the address, protocol id 0, data coding 0
        // (7-bit default alphabet), a seven-byte timestamp, and the text length in septets. For
        // the seven-character sender "M-Money", (49+3)/4 gives 13 semi-octets.
        return byteArrayOf(0, 4, ((sender.length * 7 + 3) / 4).toByte(), 0xD0.toByte()) + oa +
            byteArrayOf(0, 0, 0x42, 0x50, 0x10, 0x01, 0, 0, 0, text.length.toByte()) + pack(text)
    }

    private fun pack(text: String): ByteArray {
        val out = ByteArray((text.length * 7 + 7) / 8)
        text.forEachIndexed { i, c ->
            val bit = i * 7
            out[bit / 8] = (out[bit / 8].toInt() or (c.code shl (bit % 8))).toByte()
            // A septet that starts at bit offset 0 or 1 fits in its byte, and from offset 2 on it
            // spills into the next one. For example, i = 1 starts at bit 7, so its lowest bit ends
            // byte 0 and c shr 1 fills bits 0 to 5 of byte 1.
            if (bit % 8 > 1) out[bit / 8 + 1] = (out[bit / 8 + 1].toInt() or (c.code shr (8 - bit % 8))).toByte()
        }
        return out
    }

    /** Broadcasts the SMS (in 150-character parts), runs the service it starts and waits for it. */
    private fun receive(sender: String, text: String): SmsProcessingService {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.BROADCAST_SMS)
        // Slices carry no concatenation header; getMessagesFromIntent reads the "pdus" array as
        // separate parts in the "3gpp" format.
        val pdus = text.chunked(150).map { pdu(sender, it) }.toTypedArray<Any>()
        app.sendBroadcast(Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", pdus).putExtra("format", "3gpp"))
        shadowOf(Looper.getMainLooper()).idle()
        // The shadow only records the start request, so this runs onCreate and onStartCommand with
        // start id 7.
        val service = Robolectric.buildService(SmsProcessingService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 7).get()
        // The work finishes off the main thread, so this polls until stopSelfResult(7) is called.
        // After 10 s it returns anyway and leaves the assertions to fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(service).stopSelfResultId != 7 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        return service
    }

    @Test
    fun momoSmsIsRecordedOnce() = runBlocking {
        receive("M-Money", received)
        receive("M-Money", received)
        val service = receive("+250788000111", "See you at 5, bring 2,000 RWF please.")
        // Only the last service is read, so the earlier services' writes must land in the same
        // store.
        val stored = service.transactionRepository.getAllTransactions().first()
        assertEquals(1, stored.size)
        val t = stored[0]
        assertEquals(5000.0, t.amount, 0.0)
        assertEquals(TransactionType.INCOME, t.type)
        assertEquals("250788123456", t.sender)
        assertEquals("123456789", t.reference)
        assertEquals(received, t.smsBody)
    }

    @Test
    fun parserReadsMomoMessages() {
        val manager = SmsParserManager(MtnMomoParser())
        fun parse(body: String) = manager.parseMessage("M-Money", body)!!.let { listOf(it.amount, it.type, it.category, it.sender ?: it.recipient, it.reference) }
        val expense = TransactionType.EXPENSE
        assertEquals(listOf(5000.0, TransactionType.INCOME, TransactionCategory.TRANSFER, "250788123456", "123456789"), parse(received))
        assertEquals(listOf(2000.0, expense, TransactionCategory.PAYMENT, "SHOP 123", "222333444"),
            parse("Your payment of 2,000 RWF to SHOP 123 was completed at 2024-05-02 09:00:00. Fee was 0 RWF. Financial Transaction Id: 222333444."))
        assertEquals(listOf(1000.0, expense, TransactionCategory.TRANSFER, "250781234567", "555"),
            parse("*165*S*1,000 RWF transferred to JANE DOE (250781234567) from 36521 at 2024-05-03 12:00:00. Fee was: 20 RWF. Transaction Id: 555."))
        assertEquals(listOf(10000.0, expense, TransactionCategory.WITHDRAWAL, null, "666"),
            parse("You have withdrawn 10,000 RWF from your mobile money account via agent: AGENT ONE (250780000001). Financial Transaction Id: 666."))
        assertEquals(listOf(500.0, expense, TransactionCategory.AIRTIME, null, "777"),
            parse("You have bought 500 RWF of airtime for 250788123456. Transaction Id: 777."))
        assertEquals(listOf(20000.0, TransactionType.INCOME, TransactionCategory.DEPOSIT, null, "888"),
            parse("Your deposit of 20,000 RWF has been received. Financial Transaction Id: 888."))
        // A known sender with unknown text gives null, and so does known text from any other
        // sender.
        assertNull(manager.parseMessage("M-Money", "Y'ello! Dial *182# for offers."))
        assertNull(manager.parseMessage("+250788000111", "You have received 5,000 RWF from JOHN DOE."))
    }
}
