/*
 * Implements the code DAO by handing each insert to RoomTransactions.execute as a CodeDaoTask. The
 * task's first argument picks the operation (1 for one code, 2 for a list), and the task is given
 * this DAO and the payload.
 */
package codedao

import app.data.dao.CodeDaoTask
import app.data.dao.CodeInsertionAdapter
import app.data.dao.MomoCodeDao
import com.milador.android.data.database.MilaDorDatabase
import com.milador.android.data.model.MomoCode
import room.RoomTransactions

/** [MomoCodeDao] over [MilaDorDatabase]: REPLACE insert for one code, IGNORE insert for a list. */
class CodeDaoImpl(@JvmField val database: MilaDorDatabase) : MomoCodeDao {
    /**
     * Both adapters share the database; only this one gets the extra 0 argument.
     */
    @JvmField val insertAdapter = CodeInsertionAdapter(database, 0)
    @JvmField val insertAllAdapter = CodeInsertionAdapter(database)

    override suspend fun insert(momoCode: MomoCode) {
        RoomTransactions.execute(database, CodeDaoTask(1, this, momoCode))
    }

    override suspend fun insertAll(momoCodes: List<MomoCode>) {
        RoomTransactions.execute(database, CodeDaoTask(2, this, momoCodes))
    }
}
