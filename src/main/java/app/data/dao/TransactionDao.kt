package app.data.dao

import com.milador.android.data.model.Transaction
import kotlinx.coroutines.flow.Flow

/** Recorded money movements (`transactions`). */
interface TransactionDao {
    /** All transactions, newest first, emitted again after each change. */
    fun getAllTransactions(): Flow<List<Transaction>>

    suspend fun findBySmsBody(smsBody: String?): Transaction?

    suspend fun delete(transaction: Transaction)
}
