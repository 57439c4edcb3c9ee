/*
 * Turns either a saved merchant code or a recently used code into one display record for lists.
 * fromMomoCode leaves the recent fields at their defaults: not recent, zero usage and lastUsed 0.
 * fromRecentCode marks the entry as recent and keeps its usage data.
 */
package com.milador.android.data.model

data class MerchantDisplay(
    val code: String,
    val name: String,
    val details: String,
    val initial: String,
    val isUserAdded: Boolean = false,
    val isRecent: Boolean = false,
    val usageCount: Int = 0,
    val lastUsed: Long = 0L
) {
    companion object {
        fun fromMomoCode(momoCode: MomoCode): MerchantDisplay {
            return MerchantDisplay(
                code = momoCode.code,
                name = momoCode.name,
                details = momoCode.details,
                initial = getInitial(momoCode.name),
                isUserAdded = momoCode.isUserAdded
            )
        }

        fun fromRecentCode(recentCode: RecentCode): MerchantDisplay {
            return MerchantDisplay(
                code = recentCode.code,
                name = recentCode.name,
                details = recentCode.details,
                initial = getInitial(recentCode.name),
                isRecent = true,
                usageCount = recentCode.usageCount,
                lastUsed = recentCode.lastUsed
            )
        }

        /**
         * For names starting with "user-", the letter after that prefix is used, so "user-bob"
         * gives "B" and a bare "user-" gives "O". Other names use their first letter, or "?" when
         * the name is empty.
         */
        private fun getInitial(name: String): String {
            return when {
                name.startsWith("user-") -> {
                    if (name.length == 5) "O" else name.drop(5).firstOrNull()?.toString()?.uppercase() ?: "U"
                }
                else -> name.firstOrNull()?.toString()?.uppercase() ?: "?"
            }
        }
    }
}
