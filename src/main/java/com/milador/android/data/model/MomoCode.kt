/*
 * Merchant code and name; fromMomoCode turns it into a list entry.
 */
package com.milador.android.data.model

data class MomoCode(
    val code: String,
    val name: String,
    val details: String = "",
    val isUserAdded: Boolean = false
)
