/*
 * Lays out one transaction as a full-width row with three parts: a tinted circular income or
 * expense icon, then the counterparty name stacked over the formatted timestamp, then the bold
 * amount at the right edge. The constructor supplies every colour, the icon, the title prefix and
 * the income flag, so the composable only reads the Transaction for text. It is called through
 * ComposableContent, which passes it a ColumnScope.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.TransactionDateFormat
import com.milador.android.data.model.Transaction
import java.text.NumberFormat
import java.util.Locale

/**
 * A content slot that receives its caller's ColumnScope, so an object can be passed and invoked
 * where a column body is expected.
 */
fun interface ComposableContent {
  @Composable fun invoke(column: ColumnScope): Unit
}

class TransactionCardContent(
  private val title: String,
  private val transaction: Transaction,
  private val titleColor: Color,
  private val iconBackground: Color,
  private val isIncome: Boolean,
  private val icon: ImageVector,
  private val iconTint: Color,
) : ComposableContent {
  @Composable override fun invoke(column: ColumnScope) {
    Row(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      horizontalArrangement = Arrangement.SpaceBetween,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      // weight(1f) comes from the outer Row, so this group takes whatever width the amount text
      // leaves and the amount stays against the right edge.
      Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Box(
          modifier = Modifier.size(44.dp)
            .clip(CircleShape)
            .background(iconBackground),
          contentAlignment = Alignment.Center,
        ) {
          Icon(
            imageVector = icon,
            contentDescription = if (isIncome) "Income" else "Expense",
            modifier = Modifier.size(24.dp),
            tint = iconTint,
          )
        }
        Column(
          verticalArrangement = Arrangement.spacedBy(4.dp),
          horizontalAlignment = Alignment.Start,
        ) {
          // Income shows the sender and anything else shows the recipient, and either falls back
          // to description when null; for example, an expense with no recipient shows its
          // description.
          val counterparty = if (isIncome) transaction.sender ?: transaction.description
          else transaction.recipient ?: transaction.description
          // The name is capped to one ellipsized line so long names keep the card height fixed.
          Text(
            text = counterparty,
            color = Color(0xFF1C1C1E),
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge,
          )
          Text(
            text = transaction.timestamp.format(TransactionDateFormat.formatter()),
            color = Color(0xFF8E8E93),
            style = MaterialTheme.typography.bodySmall,
          )
        }
      }

      // This uses US grouping with no fraction digits, so 1234.56 becomes "1,235" and 1000 becomes
      // "1,000".
      val formatter = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 0
      }
      val amountText = "${transaction.currency} ${formatter.format(transaction.amount)}"

      // With title "Paid" and currency "USD", this reads "Paid USD 1,235".
      Text(
        text = "$title $amountText",
        color = titleColor,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleMedium,
      )
    }
  }
}
