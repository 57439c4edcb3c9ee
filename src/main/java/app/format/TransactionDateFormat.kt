package app.format

import java.time.format.DateTimeFormatter
import java.util.Locale

/** Date and time shown on a transaction row, e.g. "Mar 5, 2025 • 14:30". */
object TransactionDateFormat {
    private val pattern = DateTimeFormatter.ofPattern("MMM d, yyyy • HH:mm", Locale.US)

    fun formatter(): DateTimeFormatter = pattern
}
