/*
 * Renders one contact row for a picker: a circular avatar showing the contact's initial, with the
 * name and the display phone number stacked to its right. The public function is a ColumnScope
 * extension that only delegates to the private row builder, so callers can use it only inside a
 * Column scope.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import app.ui.compose.MainScreenComponents.avatarColor
import com.milador.android.data.model.Contact

@Composable
fun ColumnScope.ContactPickerItemContent(
    contact: Contact
) {
    Card_ContactPickerItem(contact)
}

@Composable
private fun Card_ContactPickerItem(contact: Contact) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // A fixed 40 dp box clipped to a circle, whose fill color comes from avatarColor applied
        // to the contact's initial.
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(avatarColor(contact.initial)),
            contentAlignment = Alignment.Center
        ) {
            // The explicit fontSize and fontWeight take precedence over the values in titleMedium.
            Text(
                text = contact.initial,
                color = Color.White,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
        }

        // Keeps a 12 dp gap between the avatar and the text column.
        Spacer(modifier = Modifier.width(12.dp))

        // weight(1f) gives the text column all the row width left after the 40 dp avatar and the
        // 12 dp spacer, so a long name is shortened instead of overflowing the row.
        Column(modifier = Modifier.weight(1f)) {
            // The name is held to one line and ends with an ellipsis when it is too long.
            Text(
                text = contact.name,
                color = Color.White,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )

            // The phone number is also one line, but it sets no overflow, so any extra text is
            // simply clipped.
            Text(
                text = contact.displayPhoneNumber,
                color = Color(0xFF8E8E93),
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
