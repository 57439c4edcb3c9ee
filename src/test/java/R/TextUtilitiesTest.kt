/*
 * Checks the app's BidiFormatter against androidx on fixed strings and on edge cases, and checks
 * that TextLayoutParams compare by their settings. The androidx entry-direction and exit-direction
 * methods are private, so the test reads them by reflection and compares them sample by sample.
 */
package R

import android.app.Application
import android.text.Layout
import android.text.TextPaint
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.core.text.BidiFormatter as AndroidxBidi
import android.text.TextDirectionHeuristics as PlatformDirections

// Plain Application: these classes need only the Android text APIs, not the app's start.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextUtilitiesTest {

    @Test
    fun unicodeWrapMarksRtlTextAndAgreesWithAndroidx() {
        // Hebrew in an LTR context: leading LRM (stereo reset), RLE ... PDF, trailing LRM.
        assertEquals("\u200e\u202bשלום\u202c\u200e", BidiFormatter.ltrInstance.unicodeWrap("שלום").toString())
        // Arabic is wrapped the same way as Hebrew, because both are strong RTL.
        assertEquals("\u200e\u202bمرحبا\u202c\u200e", BidiFormatter.ltrInstance.unicodeWrap("مرحبا").toString())
        // LTR text in an LTR context comes back unwrapped.
        assertEquals("Hello", BidiFormatter.ltrInstance.unicodeWrap("Hello").toString())
        // The mirror case: LTR text in an RTL context gets RLM marks around an LRE embedding.
        assertEquals("\u200f\u202aHello\u202c\u200f", BidiFormatter.rtlInstance.unicodeWrap("Hello").toString())

        val entry = AndroidxBidi::class.java.getDeclaredMethod("getEntryDir", CharSequence::class.java)
        val exit = AndroidxBidi::class.java.getDeclaredMethod("getExitDir", CharSequence::class.java)
        // Lets the private methods be invoked; they are static, hence invoke(null, s).
        entry.isAccessible = true
        exit.isAccessible = true
        // Samples cover empty and blank text, digits only, mixed directions both ways round,
        // explicit formatting marks at the start, at the end and nested, and surrogate pairs.
        val samples = listOf(
            "", " ", "123", "abc ", "abc שלום", "שלום abc", "مرحبا 12", "\u202babc", "abc\u202b",
            "\u202aשלום\u202c x \u202bq", "\u202b\u202aa\u202c\u202c", "a\ud83d\ude00", "\ud802\udd00 ", "\u202e1\u202c"
        )
        for (s in samples) {
            // The sample is the failure message, so a mismatch names the string.
            assertEquals(s, entry.invoke(null, s), BidiFormatter.getEntryDirection(s))
            assertEquals(s, exit.invoke(null, s), BidiFormatter.getExitDirection(s))
            // getInstance(false) is the LTR-context formatter, compared with ltrInstance; true
            // pairs with rtlInstance.
            assertEquals(s, AndroidxBidi.getInstance(false).unicodeWrap(s as CharSequence).toString(),
                BidiFormatter.ltrInstance.unicodeWrap(s).toString())
            assertEquals(s, AndroidxBidi.getInstance(true).unicodeWrap(s as CharSequence).toString(),
                BidiFormatter.rtlInstance.unicodeWrap(s).toString())
        }
    }

    @Test
    fun layoutParamsCompareByPaintSettings() {
        fun paint(size: Float) = TextPaint().apply { textSize = size; letterSpacing = 0.05f }
        fun params(p: TextPaint, dir: android.text.TextDirectionHeuristic = PlatformDirections.LTR) =
            TextLayoutParams(p, dir, Layout.BREAK_STRATEGY_SIMPLE, Layout.HYPHENATION_FREQUENCY_NONE)

        val a = params(paint(14f))
        val b = params(paint(14f))
        // Two separately built paints with equal settings compare equal and hash alike: equality
        // is by value.
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, params(paint(15f)))
        assertNotEquals(a, params(paint(14f), PlatformDirections.RTL))
        assertTrue(a.toString(), a.toString().startsWith("{textSize=14.0, textScaleX=1.0"))
    }
}
