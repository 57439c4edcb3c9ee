@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "DEPRECATION_ERROR")
package app.util.hex

import okio.Buffer
import okio.Options
import okio.Segment

/**
 * Line reading and option selection over an okio [Buffer].
 */
object BufferUtil {

    @JvmField
    val HEX_BYTES: ByteArray = "0123456789abcdef".toByteArray()

    /**
     * Reads the line ending at [newline] and consumes its `\n` or `\r\n` terminator.
     */
    @JvmStatic
    fun Buffer.readUtf8Line(newline: Long): String {
        return when {
            // A preceding carriage return is left out of the text and both terminator bytes are
            // skipped; newline 0 is an empty line, so index -1 is never read.
            newline > 0L && getByte(newline - 1L).toInt() == '\r'.code.toByte().toInt() -> {
                val result = readString(newline - 1L, Charsets.UTF_8)
                skip(2L)
                result
            }
            else -> {
                val result = readString(newline, Charsets.UTF_8)
                skip(1L)
                result
            }
        }
    }

    /**
     * Walks the trie of [options] over the buffered bytes without consuming them.
     * Returns the index of the matched option, -1 when nothing matches, or -2 when
     * [selectTruncated] is set and the buffer runs out inside the trie.
     */
    @JvmStatic
    fun Buffer.select(options: Options, selectTruncated: Boolean): Int {
        // An empty buffer has no head segment, so it is either truncated or an immediate miss.
        val head = head ?: return if (selectTruncated) -2 else -1
        var segment: Segment? = head
        var pos = head.pos
        var limit = head.limit
        var data = head.data
        val scanOrSelect = options.trie
        var cursorIndex = 0
        var selectedIndex = -1
        navigate@ while (true) {
            val token = scanOrSelect[cursorIndex]
            val prefixIndex = scanOrSelect[cursorIndex + 1]
            cursorIndex += 2
            // A prefix index marks an option that has already fully matched; it is kept as the
            // answer if a longer match fails later.
            if (prefixIndex != -1) selectedIndex = prefixIndex
            if (segment == null) {
                break
            }
            val next: Int
            if (token < 0) {
                // Scan node: the next -token trie bytes must all match the buffer in order.
                val scanEnd = cursorIndex - token
                while (true) {
                    val byteMask = data[pos++].toInt() and 0xff
                    if (byteMask != scanOrSelect[cursorIndex++]) return selectedIndex
                    val scanComplete = cursorIndex == scanEnd
                    if (pos == limit) {
                        segment = segment!!.next!!
                        pos = segment.pos
                        limit = segment.limit
                        data = segment.data
                        // Segments form a circular list, so coming back to head means the buffer
                        // is used up; ending partway through a scan is truncation.
                        if (segment === head) {
                            if (!scanComplete) break@navigate
                            segment = null
                        }
                    }
                    if (scanComplete) {
                        next = scanOrSelect[cursorIndex]
                        break
                    }
                }
            } else {
                // Select node: one buffer byte picks among token choices.
                val byteMask = data[pos++].toInt() and 0xff
                val selectChoices = cursorIndex + token
                while (true) {
                    if (cursorIndex == selectChoices) return selectedIndex
                    if (byteMask == scanOrSelect[cursorIndex]) {
                        // Each child pointer sits token slots after its choice byte.
                        next = scanOrSelect[cursorIndex + token]
                        if (pos == limit) {
                            segment = segment!!.next!!
                            pos = segment.pos
                            limit = segment.limit
                            data = segment.data
                            if (segment === head) {
                                segment = null
                            }
                        }
                        break
                    }
                    cursorIndex++
                }
            }
            // A non-negative value is a final option index; a negative one is the negated trie
            // offset of the next node.
            if (next >= 0) return next
            cursorIndex = -next
        }
        // Reached only when the buffer ended inside the trie without reaching a final option.
        if (selectTruncated) {
            return -2
        }
        return selectedIndex
    }
}
