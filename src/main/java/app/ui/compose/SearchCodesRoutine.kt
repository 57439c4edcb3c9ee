/*
 * Runs one of two Room queries as a flow, converts the rows to MerchantDisplay and hands each
 * emitted list to ListCollector with mode 1 on the ViewModel. A blank query reads recent codes,
 * newest lastUsed first. Any other query reads momo codes matching it, sorted by name.
 */
package app.ui.compose

import androidx.room.RoomSQLiteQuery
import app.data.dao.CodeDaoTask
import app.data.dao.RecentCodeQueryCallable
import codedao.CodeDaoImpl
import com.milador.android.data.database.MilaDorDatabase
import com.milador.android.data.model.MerchantDisplay
import com.milador.android.data.model.MomoCode
import com.milador.android.data.model.RecentCode
import com.milador.android.data.repository.MomoCodeRepository
import com.milador.android.ui.TestViewModel
import db.QueryFlowBlock
import recentcodedao.RecentCodeDaoImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * Search routine for momo codes; a blank query loads the recent codes
 */
class SearchCodesRoutine(
    val viewModel: TestViewModel,
    val query: String
) {
    suspend operator fun invoke() {
        val repository: MomoCodeRepository = viewModel.momoCodeRepository
        val flow: Flow<List<MerchantDisplay>>
        // isBlank treats whitespace-only input such as "  " as empty, so it shows recent codes
        // instead of searching.
        if (query.isBlank()) {
            val dao = repository.recentCodeDao as RecentCodeDaoImpl
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM recent_codes ORDER BY lastUsed DESC", 0)
            flow = flow(QueryFlowBlock(dao.database as MilaDorDatabase, arrayOf("recent_codes"), RecentCodeQueryCallable(dao, statement, 0), null)).map { rows -> (rows as List<RecentCode>).map(MerchantDisplay::fromRecentCode) }
        } else {
            val dao = repository.momoCodeDao as CodeDaoImpl
            // The query is matched as a substring of name, code or details; SQLite's LIKE ignores
            // ASCII case, so "caf" matches a name containing "Cafe".
            val statement = RoomSQLiteQuery.acquire("SELECT * FROM momo_codes WHERE name LIKE '%' || ? || '%' OR code LIKE '%' || ? || '%' OR details LIKE '%' || ? || '%' ORDER BY name ASC", 3)
            // The same text is bound to all three placeholders, one for each column tested.
            statement.bindString(1, query)
            statement.bindString(2, query)
            statement.bindString(3, query)
            flow = flow(QueryFlowBlock(dao.database as MilaDorDatabase, arrayOf("momo_codes"), CodeDaoTask(0, dao, statement), null)).map { rows -> (rows as List<MomoCode>).map(MerchantDisplay::fromMomoCode) }
        }
        // collect suspends until the flow completes, passing every emitted list to the collector.
        flow.collect(ListCollector(viewModel, 1))
    }
}
