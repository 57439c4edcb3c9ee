/*
 * Wraps the add-code form in a full-width Material card and passes every input, error flag and
 * callback straight through to AddCodeCardContent, so the caller owns all the form state and any
 * validation.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Card that hosts the add-new-code dialog content.
@Composable
fun AddNewCodeDialogContent(
    inputCode: MutableState<String>,
    codeError: MutableState<Boolean>,
    inputName: MutableState<String>,
    nameError: MutableState<Boolean>,
    inputNote: MutableState<String>,
    onDismissDialog: () -> Unit,
    onAddCode: MerchantListItemHandler,
    enabled: Boolean
) {
    // The 16 dp padding insets the card from the dialog edges, and its corner shape follows the
    // current theme's large shape.
    Card(modifier = Modifier.fillMaxWidth().padding(16.dp), shape = MaterialTheme.shapes.large) { AddCodeCardContent(inputCode, codeError, inputName, nameError, inputNote, onDismissDialog, onAddCode, enabled) }
}
