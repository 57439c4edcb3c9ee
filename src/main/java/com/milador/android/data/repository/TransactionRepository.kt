/*
 * Thin layer over TransactionDao: it exposes the transaction list as a Flow and checks for a
 * stored SMS body.
 */
package com.milador.android.data.repository

import com.milador.android.data.model.Transaction
import app.data.dao.TransactionDao
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class TransactionRepository @Inject constructor(
    val transactionDao: TransactionDao
) {
    fun getAllTransactions(): Flow<List<Transaction>> = transactionDao.getAllTransactions()

    /**
     * True when the DAO returns a row for this smsBody. A null argument is passed through
     * unchanged.
     */
    suspend fun existsBySmsBody(smsBody: String?): Boolean = transactionDao.findBySmsBody(smsBody) != null
}
