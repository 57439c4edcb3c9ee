/*
 * Stores one user id in private shared preferences, creating a random UUID the first time it is
 * asked for and returning the stored value afterwards.
 */
package com.milador.android.data

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manages persistent user identity
 */
@Singleton
class UserPreferences @Inject constructor(
    @ApplicationContext val context: Context
) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("milador_prefs", Context.MODE_PRIVATE)

    /**
     * Gets or creates the unique user ID
     */
    fun getUserId(): String {
        var userId = preferences.getString("user_id", null)
        if (userId == null) {
            userId = UUID.randomUUID().toString()
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so later calls in this process read the same id.
            preferences.edit().putString("user_id", userId).apply()
        }
        return userId
    }
}
