/*
 * Turns one incoming SMS into a stored transaction for the service. It skips bodies already saved,
 * parses the message, copies the result into a Transaction entity and inserts that entity through
 * a Room transaction.
 */
package app.sms.service

import app.data.dao.TransactionCallable
import com.milador.android.data.model.Transaction
import com.milador.android.sms.SmsProcessingService
import transactiondao.TransactionDaoImpl
import room.RoomTransactions

internal suspend fun processSmsCoroutine(
        service: SmsProcessingService,
        body: String,
        startId: Int,
        sender: String,
    ) {
        try {
            // Duplicates are found by exact body text, so a resent identical message is ignored.
            val exists = service.transactionRepository.existsBySmsBody(body)
            if (exists) {
                service.stopSelfResult(startId)
                return
            }
            val transaction = service.smsParserManager.parseMessage(sender, body)
            // A null result means the parser did not recognise the message, so nothing is stored.
            if (transaction != null) {
                // smsBody keeps the raw text that later existsBySmsBody checks match against, and
                // isManual is false for parsed entries.
                val entity = Transaction(
                    amount = transaction.amount,
                    currency = transaction.currency,
                    type = transaction.type,
                    category = transaction.category,
                    description = transaction.description,
                    sender = transaction.sender,
                    recipient = transaction.recipient,
                    reference = transaction.reference,
                    smsSender = sender,
                    smsBody = body,
                    timestamp = transaction.timestamp,
                    isManual = false
                )
                // Insert through the DAO's callable, run against the app database.
                val dao = service.transactionRepository.transactionDao as TransactionDaoImpl
                val callable = TransactionCallable(dao, entity, 0)
                RoomTransactions.execute(dao.database, callable)
            }
        } finally {
            // This runs even when parsing or the insert throws, so the start request is always
            // released.
            service.stopSelfResult(startId)
        }
    }
