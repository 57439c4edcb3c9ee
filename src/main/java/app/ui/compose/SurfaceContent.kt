package app.ui.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Suppress("UNUSED_PARAMETER")
class SurfaceContent {
    @Composable
    fun invoke() {
        // Fills the whole screen with one background colour and hands the layout to
        // ScreenSlots.appContent, the main content.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = Color(0xFFF2F2F7),
            content = ScreenSlots.appContent
        )
    }

    companion object {
        val instance = SurfaceContent()
    }
}
