/*
 * Room entity for the transactions table. Each row holds one income or expense with its money
 * details, plus optional fields for the SMS it came from.
 */
package com.milador.android.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime

/**
 * Leaving id at 0 lets Room assign the key on insert. timestamp defaults to the moment the object
 * is built, not the moment it is inserted.
 */
@Entity(tableName = "transactions")
data class Transaction(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val amount: Double,
    val currency: String = "RWF",
    val type: TransactionType, // INCOME, EXPENSE
    val category: TransactionCategory,
    val description: String,
    val sender: String? = null,
    val recipient: String? = null,
    val reference: String? = null,
    val smsBody: String? = null,
    val smsSender: String? = null,
    val timestamp: LocalDateTime = LocalDateTime.now(),
    val isManual: Boolean = false // True if user added manually
)
