/*
 * Implements the recent-codes DAO by handing each read or write to RoomTransactions.execute as a
 * task object that is given this DAO. The adapter and statement are made once here and shared by
 * every call.
 */
package recentcodedao

import androidx.room.RoomSQLiteQuery
import app.data.dao.CodeDaoTask
import app.data.dao.CodeInsertionAdapter
import app.data.dao.MilaDorStatement
import app.data.dao.RecentCodeDao
import app.data.dao.RecentCodeQueryCallable
import app.data.dao.RecentCodeUpdateCallable
import com.milador.android.data.database.MilaDorDatabase
import com.milador.android.data.model.RecentCode
import room.RoomTransactions

/** [RecentCodeDao] over [MilaDorDatabase]. */
class RecentCodeDaoImpl(@JvmField val database: MilaDorDatabase) : RecentCodeDao {
    @JvmField val insertAdapter = CodeInsertionAdapter(database, 2)
    @JvmField val updateUsageStatement = MilaDorStatement(database, 1)

    override suspend fun getRecentCodeByCode(code: String): RecentCode? {
        // One bind argument, matched exactly; the result is cast to RecentCode?, so a null result
        // stays null.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM recent_codes WHERE code = ?", 1)
        statement.bindString(1, code)
        return RoomTransactions.execute(database, RecentCodeQueryCallable(this, statement, 1)) as RecentCode?
    }

    override suspend fun insertRecentCode(recentCode: RecentCode) {
        RoomTransactions.execute(database, CodeDaoTask(3, this, recentCode))
    }

    override suspend fun updateRecentCodeUsage(code: String, lastUsed: Long) {
        // The task takes lastUsed before code, the reverse of this method's parameters.
        RoomTransactions.execute(database, RecentCodeUpdateCallable(this, lastUsed, code))
    }
}
