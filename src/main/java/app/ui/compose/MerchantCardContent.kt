/*
 * Draws one merchant row inside a ColumnScope: a circular avatar showing the initial on a color
 * picked by MainScreenComponents.avatarColor, then a weighted text column with the name and an
 * optional gray detail line, then, outside compact mode, the code at the row's end. The compact
 * flag decides where the code appears: compact rows drop the trailing code and may show it under
 * the name instead, while full rows show the details under the name.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.milador.android.data.model.MerchantDisplay

@Composable
fun ColumnScope.MerchantCardContent(display: MerchantDisplay, compact: Boolean) {
    Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Box(modifier = Modifier.size(44.dp).clip(CircleShape).background(MainScreenComponents.avatarColor(display.initial)), contentAlignment = Alignment.Center) {
            Text(text = display.initial, color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
        }
        Spacer(Modifier.width(16.dp))
        // weight(1f) gives the text column the width left after the avatar and the trailing code,
        // so a long name is cut off with an ellipsis instead of pushing the code off the row.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top) {
            // Example: name "Shop" with code "12345" in compact mode shows "12345" under the name;
            // if both were "12345", no second line is drawn, so the same text never appears twice.
            val showCodeAsDetail = compact && display.name != display.code
            Text(text = display.name, color = Color.Black, fontSize = 17.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
            // In compact mode the code goes under the name unless it equals the name; otherwise the details do
            val detailText = when {
                showCodeAsDetail -> display.code
                // Compact with the code equal to the name gives an empty string, which the
                // isNotEmpty check below turns into no detail line at all.
                compact -> ""
                else -> display.details
            }
            // Empty details in full mode are skipped the same way, leaving the name as the only
            // line of text.
            if (detailText.isNotEmpty()) {
                Text(text = detailText, modifier = Modifier.padding(top = 1.dp), color = Color(0xFF8E8E93), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
        }
        if (!compact) {
            Text(text = display.code, color = Color(0xFF1C1C1E), fontSize = 17.sp, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
