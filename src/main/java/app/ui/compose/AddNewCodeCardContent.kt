/*
 * Shows one full-width row that offers to save the current code: a round badge with a plus icon,
 * then a title that quotes the code and a grey-toned hint line. The class is itself a composable
 * function of ColumnScope, so an instance can be passed wherever column content is expected, and
 * Compose calls invoke to draw it. The scope argument is never read, and the row sizes itself with
 * its own modifiers.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The code value is only used to fill the title text; an empty string still renders, showing just
 * the two quote marks.
 */
class AddNewCodeCardContent(val code: String) : @Composable ((ColumnScope) -> Unit) {
    @Composable
    override fun invoke(p1: ColumnScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clip comes before the background so the fill is painted inside the circle;
            // swapped, the full 44dp square would be filled.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .background(Color(4281648985L)),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = "Add Code",
                    modifier = Modifier
                        .size(24.dp),
                    tint = Color.White
                )
            }
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text column all width left after the 44dp badge and 16dp gap,
            // so a long code wraps instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top
            ) {
                // For code ABC this reads Add "ABC" as new code; the explicit color, size and
                // weight take precedence over the matching values in bodyLarge.
                Text(
                    text = String.format("Add \"%s\" as new code", code),
                    color = Color.Black,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = "Add this merchant to your saved codes",
                    modifier = Modifier
                        .padding(top = 1.dp),
                    color = Color(4287532691L),
                    fontSize = 13.sp,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}
