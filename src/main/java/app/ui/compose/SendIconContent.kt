/*
 * Draws the send icon tinted with the theme's primary colour, with a content description for
 * accessibility. Because invoke is an operator, the shared instance can be called directly as
 * SendIconContent.instance().
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

class SendIconContent {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.Send,
            contentDescription = "Send Money",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    companion object {
        val instance = SendIconContent()
    }
}
