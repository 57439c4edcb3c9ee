/*
 * A used code; lastUsed defaults to creation time, usageCount to one.
 */
package com.milador.android.data.model

data class RecentCode(
    val code: String,
    val name: String,
    val details: String = "",
    val lastUsed: Long = System.currentTimeMillis(),
    val usageCount: Int = 1
)
