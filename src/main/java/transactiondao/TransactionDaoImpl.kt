/*
 * Implements the transactions DAO: a Flow of all rows newest first, a lookup by SMS body, and a
 * delete, each run as a task given this DAO. The Flow re-runs its query when the transactions
 * table changes, which is how DatabaseTest sees a delete re-emitted.
 */
package transactiondao

import androidx.room.RoomSQLiteQuery
import app.data.dao.TransactionCallable
import app.data.dao.TransactionDao
import app.data.dao.TransactionInsertAdapter
import app.data.dao.TransactionQueryTask
import app.data.dao.TransactionWriteAdapter
import com.milador.android.data.database.MilaDorDatabase
import com.milador.android.data.model.Transaction
import converters.Converters
import db.QueryFlowBlock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import room.RoomTransactions

/** [TransactionDao] over [MilaDorDatabase]; [writeAdapter] is the delete by id. */
class TransactionDaoImpl(@JvmField val database: MilaDorDatabase) : TransactionDao {
    @JvmField val converters = Converters()
    @JvmField val insertAdapter = TransactionInsertAdapter(this, database)
    @JvmField val writeAdapter = TransactionWriteAdapter(database, 2)

    @Suppress("UNCHECKED_CAST")
    override fun getAllTransactions(): Flow<List<Transaction>> {
        // timestamp holds ISO text, so descending text order is newest first: 11:30 sorts above
        // 10:05 on the same day.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM transactions ORDER BY timestamp DESC", 0)
        // The table list names the tables whose changes make QueryFlowBlock re-run the query.
        return flow(QueryFlowBlock(database, arrayOf("transactions"), TransactionQueryTask(this, statement, 0))) as Flow<List<Transaction>>
    }

    override suspend fun findBySmsBody(smsBody: String?): Transaction? {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM transactions WHERE smsBody = ? LIMIT 1", 1)
        // A null body binds SQL NULL, and smsBody = NULL is never true, so null always finds no
        // row.
        if (smsBody == null) statement.bindNull(1) else statement.bindString(1, smsBody)
        return RoomTransactions.execute(database, TransactionQueryTask(this, statement, 1)) as Transaction?
    }

    override suspend fun delete(transaction: Transaction) {
        RoomTransactions.execute(database, TransactionCallable(this, transaction, 1))
    }
}
