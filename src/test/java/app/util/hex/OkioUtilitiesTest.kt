/*
 * Tests line reading and option selection over okio buffers, hex digit parsing, and a synchronized
 * object pool; selection is compared with okio's own select.
 */
package app.util.hex

import app.sync.SynchronizedPool
import app.util.hex.BufferUtil.readUtf8Line
import app.util.hex.BufferUtil.select
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.Options
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class OkioUtilitiesTest {

    @Test
    fun readUtf8LineTakesLfAndCrlfLines() {
        val buffer = Buffer().writeUtf8("one\r\ntwo\n\nfour\r\n")
        // Each step passes the index of the next LF to readUtf8Line, which returns the line
        // without the LF or a CR before it; the sequence ends when no LF remains.
        val lines = generateSequence { buffer.indexOf('\n'.code.toByte()).takeIf { it >= 0 }?.let { buffer.readUtf8Line(it) } }.toList()
        assertEquals(listOf("one", "two", "", "four"), lines)
        assertEquals(0L, buffer.size)
    }

    @Test
    fun selectMatchesOkioAcrossSegments() {
        // The options overlap: "ab" begins "abc" and "b" begins "bcd", so prefix handling is
        // exercised.
        val options = Options.of(*listOf("abc", "ab", "b", "bcd", "xyz").map { it.encodeUtf8() }.toTypedArray())
        // With split set, the first byte sits alone at the end of a segment and the rest in the next one.
        fun buffer(s: String, split: Boolean) = Buffer().apply {
            if (split) { writeUtf8("x".repeat(8191)); writeUtf8(s); skip(8191) } else writeUtf8(s)
        }
        for (input in listOf("abc", "abcd", "abd", "ab", "a", "b", "bc", "bcdx", "zzz", "xyz!", "")) {
            for (split in listOf(false, true)) {
                if (split && input.isEmpty()) continue
                val expected = buffer(input, split).select(options)
                val buf = buffer(input, split)
                assertEquals("$input/$split", expected, buf.select(options, false))
                // With false, the buffer is left unread even on a match: its size still equals the
                // input length.
                assertEquals(input.length.toLong(), buf.size)
            }
        }
        // With true, a lone "a", which only begins options, and an empty buffer both give -2.
        assertEquals(-2, Buffer().writeUtf8("a").select(options, true))
        assertEquals(-2, Buffer().select(options, true))
    }

    @Test
    fun hexDigitValueReadsBothCasesOnly() {
        // 'b' and 'B' both give 11; the rejected set holds letters past f and the ASCII neighbours
        // of the digit and letter ranges.
        assertEquals(listOf(0, 9, 10, 11, 11, 15), "09abBF".map(HexUtil::hexDigitValue))
        for (c in "gG /:@`") {
            try {
                HexUtil.hexDigitValue(c)
                throw AssertionError("accepted $c")
            } catch (e: IllegalArgumentException) {
                assertEquals("Unexpected hex digit: $c", e.message)
            }
        }
    }

    @Test
    fun synchronizedPoolHandsBackReleasedObject() {
        val pool = SynchronizedPool()
        val item = Any()
        assertNull(pool.acquire())
        assertTrue(pool.release(item))
        // The released object comes back once, then the pool is empty again.
        assertSame(item, pool.acquire())
        assertNull(pool.acquire())
    }
}
