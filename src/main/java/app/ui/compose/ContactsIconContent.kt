/*
 * Draws a 22 dp person icon described as "Contacts", tinted with MainScreenComponents.surfaceTint,
 * the color the pay dialog's Send button also uses, so changing that tint changes both.
 */
package app.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ContactsIconContent {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = Icons.Default.Person,
            contentDescription = "Contacts",
            tint = MainScreenComponents.surfaceTint,
            modifier = Modifier.size(22.dp)
        )
    }
}
