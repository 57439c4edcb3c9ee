/*
 * Holds the values parsed from one transaction message; the defaults fill in the currency, sender,
 * recipient and time when the parser gives none.
 */
package app.parser.model

import com.milador.android.data.model.TransactionCategory
import com.milador.android.data.model.TransactionType
import java.time.LocalDateTime

/**
 * If no timestamp is passed, it is set to when this object was built.
 */
data class ParsedTransaction(
    val amount: Double,
    val currency: String = "RWF",
    val type: TransactionType,
    val category: TransactionCategory,
    val description: String,
    val sender: String? = null,
    val recipient: String? = null,
    val reference: String?,
    val timestamp: LocalDateTime = LocalDateTime.now()
)
