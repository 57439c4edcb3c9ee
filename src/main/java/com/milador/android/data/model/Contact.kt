/*
 * Holds one contact with a one-letter initial and turns Rwandan numbers into the +250 form. The
 * validity check accepts the same prefixes the formatter handles, but also requires an exact
 * length for each.
 */
package com.milador.android.data.model

/**
 * initial defaults to the first character of name in upper case, or "?" when name is empty.
 */
data class Contact(
    val id: String,
    val name: String,
    val phoneNumber: String,
    val displayPhoneNumber: String,
    val initial: String = name.firstOrNull()?.toString()?.uppercase() ?: "?"
) {
    companion object {
        /**
         * Non-digits except "+" are stripped first, so "078 812-3456" becomes "0788123456". That
         * hits the "07" rule, which drops the leading 0 and gives "+250788123456".
         */
        fun formatPhoneNumber(phoneNumber: String): String {
            // Remove all non-digit and non-plus characters
            val cleaned = phoneNumber.replace(Regex("[^0-9+]"), "")

            // Branches are checked in order and the first match wins; a nine-digit "78..." reaches
            // the nine-digit rule.
            return when {
                cleaned.startsWith("+250") -> cleaned
                cleaned.startsWith("250") -> "+$cleaned"
                cleaned.startsWith("07") || cleaned.length == 10 && (cleaned.startsWith("78") || cleaned.startsWith("79")) -> "+250${cleaned.substring(1)}"
                cleaned.length == 9 && (cleaned.startsWith("7") || cleaned.startsWith("8")) -> "+250$cleaned"
                else -> cleaned
            }
        }

        /**
         * Uses the same stripping as formatPhoneNumber, so spaces and dashes never affect the
         * length checks.
         */
        fun isValidRwandanNumber(phoneNumber: String): Boolean {
            val cleaned = phoneNumber.replace(Regex("[^0-9+]"), "")
            return when {
                cleaned.startsWith("+250") && cleaned.length == 13 -> true
                cleaned.startsWith("250") && cleaned.length == 12 -> true
                cleaned.startsWith("07") && cleaned.length == 10 -> true
                cleaned.startsWith("78") && cleaned.length == 10 -> true
                cleaned.startsWith("79") && cleaned.length == 10 -> true
                // For example, "788123456" is nine digits starting with 7 and is valid.
                cleaned.length == 9 && (cleaned.startsWith("7") || cleaned.startsWith("8")) -> true
                else -> false
            }
        }
    }
}
