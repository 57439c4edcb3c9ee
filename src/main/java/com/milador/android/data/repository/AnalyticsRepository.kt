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
)
