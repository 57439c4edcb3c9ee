package com.milador.android.domain.parser

import app.parser.model.ParsedTransaction
import com.milador.android.data.model.TransactionCategory
import com.milador.android.data.model.TransactionType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads MTN MoMo Rwanda transaction messages: money received, deposit, transfer sent, merchant
 * payment, withdrawal and airtime. Amounts are the first "N RWF" of the matching phrase; the
 * counterparty is the number in brackets after the name, else the name; the reference is the
 * transaction id. Any other text gives null.
 */
class MtnMomoParser {

    private class Rule(pattern: String, val type: TransactionType, val category: TransactionCategory, val label: String) {
        val regex = Regex(pattern, RegexOption.IGNORE_CASE)
    }

    private val rules = listOf(
        Rule("received\\s+$AMOUNT\\s+from\\s+$PARTY", TransactionType.INCOME, TransactionCategory.TRANSFER, "Received from"),
        Rule("deposit(?:ed)?\\s+(?:of\\s+)?$AMOUNT", TransactionType.INCOME, TransactionCategory.DEPOSIT, "Deposit"),
        Rule("payment\\s+of\\s+$AMOUNT\\s+to\\s+$PARTY", TransactionType.EXPENSE, TransactionCategory.PAYMENT, "Payment to"),
        Rule("$AMOUNT\\s+(?:transferred|sent)\\s+to\\s+$PARTY", TransactionType.EXPENSE, TransactionCategory.TRANSFER, "Transfer to"),
        Rule("(?:transferred|sent)\\s+$AMOUNT\\s+to\\s+$PARTY", TransactionType.EXPENSE, TransactionCategory.TRANSFER, "Transfer to"),
        Rule("(?:withdrawn|cashed\\s+out|cash\\s+out\\s+of)\\s+$AMOUNT", TransactionType.EXPENSE, TransactionCategory.WITHDRAWAL, "Withdrawal"),
        Rule("$AMOUNT\\s+(?:of\\s+)?airtime", TransactionType.EXPENSE, TransactionCategory.AIRTIME, "Airtime")
    )

    private val reference = Regex("transaction\\s+id:?\\s*(\\w+)", RegexOption.IGNORE_CASE)
    private val time = Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")
    private val timeFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun parse(body: String): ParsedTransaction? {
        for (rule in rules) {
            val match = rule.regex.find(body) ?: continue
            val name = match.groupValues.getOrNull(2)?.ifEmpty { null }
            val party = match.groupValues.getOrNull(3)?.ifEmpty { null } ?: name
            return ParsedTransaction(
                amount = match.groupValues[1].replace(",", "").toDouble(),
                type = rule.type,
                category = rule.category,
                description = if (name != null) "${rule.label} $name" else rule.label,
                sender = party.takeIf { rule.type == TransactionType.INCOME },
                recipient = party.takeIf { rule.type == TransactionType.EXPENSE },
                reference = reference.find(body)?.groupValues?.get(1),
                timestamp = time.find(body)?.let { LocalDateTime.parse(it.value, timeFormat) } ?: LocalDateTime.now()
            )
        }
        return null
    }

    private companion object {
        const val AMOUNT = "(\\d[\\d,]*(?:\\.\\d+)?)\\s*RWF"

        /** A name, then an optional bracketed number, ending before on/at/from/was/... or punctuation. */
        const val PARTY = "([A-Za-z0-9][^(.,\\n]*?)\\s*(?:\\(([+\\d*]+)\\))?(?=\\s+(?:on|at|from|was|has|with|in)\\b|[.,]|$)"
    }
}
