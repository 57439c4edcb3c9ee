// Stands in for FocusRequester.requestFocus(), which Compose 1.13 hides from Java (deprecated-hidden, synthetic).
package focus

import androidx.compose.ui.focus.FocusRequester

object FocusRequesterCompat {
    @JvmStatic
    fun requestFocus(focusRequester: FocusRequester) {
        focusRequester.requestFocus()
    }
}
