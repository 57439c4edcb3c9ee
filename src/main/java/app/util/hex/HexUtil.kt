@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "DEPRECATION_ERROR")
package app.util.hex

import okio.SegmentedByteString

/**
 * Hex digit helpers and segment lookup for a [SegmentedByteString].
 */
object HexUtil {

    @JvmField
    val HEX_DIGITS: CharArray = "0123456789abcdef".toCharArray()

    /**
     * Accepts either case, so 'B' and 'b' both give 11; any other character throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun hexDigitValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }

    /**
     * Binary-searches the directory for `pos + 1` and returns the matching index,
     * or the insertion point when there is no exact match.
     */
    @JvmStatic
    fun SegmentedByteString.segmentForOffset(pos: Int): Int {
        val offset = pos + 1
        var low = 0
        var high = segments.size - 1
        while (low <= high) {
            // ushr keeps the midpoint non-negative even if low + high overflows Int.
            val middle = (low + high).ushr(1)
            val element = directory[middle]
            if (element < offset) low = middle + 1
            else if (element > offset) high = middle - 1
            else return middle
        }
        // Turn the (-insertionPoint - 1) search result back into the insertion point.
        return (-low - 1).inv()
    }
}
