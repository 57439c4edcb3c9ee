package com.milador.android.data.repository

import api.AnalyticsApi
import com.milador.android.data.UserPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope lets all injection points share one API and preferences pair.
 */
@Singleton
class AnalyticsRepository @Inject constructor(
    private val api: AnalyticsApi,
    private val userPreferences: UserPreferences
) {

    /**
     * Every call sends the install's user id. A failed call (server down, bad answer) is dropped,
     * since no caller catches.
     */
    suspend fun registerUser() {
        runCatching { api.registerUser(userPreferences.getUserId()) }
    }

    /**
     * Sends this app's versionName; true only when the server answers that a newer one exists.
     */
    suspend fun checkForUpdate(): Boolean = runCatching {
        val context = userPreferences.context
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        api.checkForUpdate(userPreferences.getUserId(), version)
    }.getOrDefault(false)

    suspend fun saveCode(code: String, name: String) {
        runCatching { api.saveCode(userPreferences.getUserId(), code, name) }
    }

    suspend fun trackPayment(code: String, name: String, amount: String) {
        runCatching { api.trackPayment(userPreferences.getUserId(), code, name, amount) }
    }
}
