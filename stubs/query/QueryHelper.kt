// Stands in for androidx.room.util.DBUtil.query, which needs a RoomDatabase.
package query

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteQuery
import com.milador.android.data.database.MilaDorDatabase

object QueryHelper {
    @JvmStatic
    fun query(database: MilaDorDatabase, query: SupportSQLiteQuery): Cursor = database.query(query, null)
}
