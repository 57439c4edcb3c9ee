package app.data.dao

import com.milador.android.data.model.RecentCode

/** Recently used codes (`recent_codes`). */
interface RecentCodeDao {
    suspend fun getRecentCodeByCode(code: String): RecentCode?

    suspend fun insertRecentCode(recentCode: RecentCode)

    /** Sets lastUsed and adds one to usageCount. */
    suspend fun updateRecentCodeUsage(code: String, lastUsed: Long)
}
