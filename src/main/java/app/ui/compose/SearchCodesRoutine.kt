package app.ui.compose

import com.milador.android.data.database.MilaDorDatabase
import com.milador.android.data.repository.MomoCodeRepository
import com.milador.android.ui.TestViewModel
import db.QueryFlowBlock
import db.SqlStatement
import flows.MergedFlow
import queries.RecentCodesCallable
import queries.SearchCodesCallable
import storage.MergedDao
import tasks.RecentCodesSource
import tasks.RecentCodesTransform
import tasks.SearchCodesSource
import tasks.SearchCodesTransform

/**
 * Search routine for momo codes; a blank query loads the recent codes
 */
class SearchCodesRoutine(
    val viewModel: TestViewModel,
    val query: String
) {
    suspend operator fun invoke() {
        val repository: MomoCodeRepository = viewModel.momoCodeRepository
        val flow: MergedDao
        // A whitespace-only query counts as blank and loads the recent codes, newest lastUsed
        // first.
        if (query.isBlank()) {
            val dao = repository.recentCodeDao as MergedDao
            // The count passed to acquire matches the number of ? placeholders: 0 here and 3 in
            // the search query.
            val statement = SqlStatement.acquire(0, "SELECT * FROM recent_codes ORDER BY lastUsed DESC")
            flow = MergedDao(MergedFlow(QueryFlowBlock(dao.database as MilaDorDatabase, arrayOf("recent_codes"), RecentCodesCallable(dao, statement, 0), null), 2), MergedFlow(RecentCodesSource(2, null), 2), RecentCodesTransform(3, null), 1)
        } else {
            val dao = repository.momoCodeDao as MergedDao
            // The query is matched as a substring of name, code or details. Any '%' or '_' the
            // user types acts as a LIKE wildcard.
            val statement = SqlStatement.acquire(3, "SELECT * FROM momo_codes WHERE name LIKE '%' || ? || '%' OR code LIKE '%' || ? || '%' OR details LIKE '%' || ? || '%' ORDER BY name ASC")
            // The same query is bound to all three placeholders, in positions 1 to 3.
            statement.bindString(1, query)
            statement.bindString(2, query)
            statement.bindString(3, query)
            flow = MergedDao(MergedFlow(QueryFlowBlock(dao.database as MilaDorDatabase, arrayOf("momo_codes"), SearchCodesCallable(0, dao, statement), null), 2), MergedFlow(SearchCodesSource(2, null), 2), SearchCodesTransform(3, null), 1)
        }
        // Both branches feed ListCollector variant 1. This suspends for as long as the flow emits.
        flow.collect(ListCollector(viewModel, 1))
    }
}
