/*
 * ISO_LOCAL_DATE_TIME writes zero-padded fields from year down to seconds, so for four-digit years
 * the text sorts in time order.
 */
package converters

import java.time.format.DateTimeFormatter

/** Type conversions of the transactions table: timestamps are stored as ISO text, which sorts by time. */
class Converters {
    @JvmField val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
}
