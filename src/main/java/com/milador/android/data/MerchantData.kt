/*
 * An immutable value holding a merchant's name, code and details, with data-class equality.
 */
package com.milador.android.data

data class MerchantData(
    val name: String,
    val code: String,
    val details: String
)
