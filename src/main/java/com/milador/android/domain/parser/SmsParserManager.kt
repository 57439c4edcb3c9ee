/*
 * Decides which SMS reach the MoMo parser; a matching sender or a matching body alone is enough.
 */
package com.milador.android.domain.parser

import app.parser.model.ParsedTransaction

/**
 * Hands MoMo messages to [MtnMomoParser]: those from a MoMo sender id, or whose body carries a
 * MoMo marker (a transaction id or a *16x* prefix). Anything else gives null.
 */
class SmsParserManager(private val parser: MtnMomoParser) {

    private val momoSender = Regex("m-?money|mtn|momo", RegexOption.IGNORE_CASE)
    private val momoMarker = Regex("transaction id|\\*16\\d\\*", RegexOption.IGNORE_CASE)

    /**
     * Sender "MTN" passes any body; an unknown sender passes with "Transaction ID" or "*162*" in
     * the body, but "*170*" alone gives null.
     */
    fun parseMessage(sender: String, body: String): ParsedTransaction? =
        if (momoSender.containsMatchIn(sender) || momoMarker.containsMatchIn(body)) parser.parse(body) else null
}
