/*
 * Builds the body of a card for adding a merchant code that isn't already listed: a title, three
 * text fields, a tip box and Cancel and Add Code buttons. The caller owns every MutableState. Each
 * field writes keystrokes straight into its own state, and codeError and nameError are only read
 * here to highlight a field, never set. Pressing Add Code hands the trimmed code, name and note to
 * onConfirm, so validation and setting the error flags belong to the caller. The Number keyboard
 * only picks the soft keyboard layout, so any pasted text still reaches codeText.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Composable content for the add merchant code card. */
@Composable
fun ColumnScope.AddCodeCardContent(
    codeText: MutableState<String>,
    codeError: MutableState<Boolean>,
    nameText: MutableState<String>,
    nameError: MutableState<Boolean>,
    noteText: MutableState<String>,
    onCancel: () -> Unit,
    onConfirm: MerchantListItemHandler,
    enabled: Boolean
) {
    // This Column sits inside the caller's ColumnScope; its 24dp padding and 16dp gaps space out
    // the title, fields, tip box and buttons evenly.
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Title
        Text(
            text = "Add New Merchant Code",
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.SemiBold
        )

        // The subtitle uses onSurfaceVariant so it reads as secondary to the headline above.
        Text(
            text = "Add a custom merchant that's not in our database",
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )

        // Code input
        OutlinedTextField(
            value = codeText.value,
            onValueChange = { codeText.value = it },
            label = { Text("Merchant Code") },
            supportingText = { Text("Enter the exact merchant code") },
            isError = codeError.value,
            keyboardOptions =
                KeyboardOptions(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number),
            modifier = Modifier.fillMaxWidth()
        )

        // Name input
        OutlinedTextField(
            value = nameText.value,
            onValueChange = { nameText.value = it },
            label = { Text("Merchant Name") },
            supportingText = { Text("What name should we show?") },
            isError = nameError.value,
            modifier = Modifier.fillMaxWidth()
        )

        // Optional note
        OutlinedTextField(
            value = noteText.value,
            onValueChange = { noteText.value = it },
            label = { Text("Notes (Optional)") },
            supportingText = { Text("Add any helpful context") },
            isError = false,
            modifier = Modifier.fillMaxWidth()
        )

        // Helper info card
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
                )
        ) {
            // The card behind this Column uses surfaceVariant at 50% alpha, and the tighter 12dp
            // padding and 4dp gap keep the tip compact compared with the outer layout.
            Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Heading line of the tip box, styled with labelMedium to set it apart from the
                // body text below.
                Text(
                    text = "💡 Where to find merchant codes",
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.SemiBold
                )
                // Static guidance text with no link or click action attached.
                Text(
                    text = "Check your M-Pesa receipt or Settings → add return to paybill or",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }

        // Action buttons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, androidx.compose.ui.Alignment.End),
            verticalAlignment = Alignment.Top
            ) {
            // Cancel only calls onCancel and leaves the field states as they are, so the typed
            // text remains unless the caller clears it.
            TextButton(onClick = onCancel) { Text("Cancel") }

            // Trimming happens at click time, so "  123 " is sent as "123", and an empty field is
            // passed as an empty string. Only this button follows enabled; Cancel always stays
            // active.
            Button(
                onClick = {
                    onConfirm(
                        codeText.value.trim(),
                        nameText.value.trim(),
                        noteText.value.trim()
                    )
                },
                enabled = enabled
            ) { Text("Add Code") }
        }
    }
}
