package app.state

import androidx.compose.runtime.Composer
import R1.d_2

class ContentRenderer(
    val enabled: Boolean,
    val content: () -> Unit,
    val changedFlags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is always set on the forwarded flags, whatever changedFlags holds.
        val resolved = changedFlags or 1
        d_2.a(enabled, content, composer, resolved)
    }
}
