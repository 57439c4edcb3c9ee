/*
 * Records each use of a payment code in the recent-codes table through its DAO, inserting a code
 * once and only touching its usage afterwards.
 */
package com.milador.android.data.repository

import com.milador.android.data.model.RecentCode
import app.data.dao.MomoCodeDao
import app.data.dao.RecentCodeDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MomoCodeRepository @Inject constructor(
    val momoCodeDao: MomoCodeDao,
    val recentCodeDao: RecentCodeDao
) {

    /**
     * label is stored as name and search as details, only when the row is first inserted. Later
     * calls never change them.
     */
    suspend fun saveRecentCode(code: String, label: String, search: String) {
        val existing = recentCodeDao.getRecentCodeByCode(code)
        if (existing == null) {
            // First use: usageCount starts at 1 and lastUsed is the current epoch milliseconds.
            recentCodeDao.insertRecentCode(
                RecentCode(
                    code = code,
                    name = label,
                    details = search,
                    lastUsed = System.currentTimeMillis(),
                    usageCount = 1
                )
            )
        } else {
            // Repeat use passes only the code and the current time to the DAO's usage update.
            recentCodeDao.updateRecentCodeUsage(code, System.currentTimeMillis())
        }
    }
}
