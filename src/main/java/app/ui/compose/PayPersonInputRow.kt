/*
 * Lays out one payee-entry row: a phone-keyboard text field bound to inputState, a clear button
 * shown only while there is text, and a contacts button. Focus is driven from outside through
 * focusRequester; the other constructor values only feed SaveCodeAction, the contacts button's
 * handler.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.milador.android.ui.TestViewModel

@Suppress("UNUSED_PARAMETER")
class PayPersonInputRow(
    val focusRequester: FocusRequester,
    val inputState: MutableState<String>,
    val contactsPermission: ContactsPermissionState,
    val viewModel: TestViewModel,
    val context: Context,
    val showContacts: MutableState<Boolean>
) {
    /**
     * A member extension on ColumnScope, so it can only be called from a Column scope, for example
     * with(row) { invoke() }.
     */
    @Composable
    fun ColumnScope.invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the field all the width left after the fixed 32dp buttons. The
            // FocusRequester must be attached here before any requestFocus call on it.
            BasicTextField(
                value = inputState.value,
                onValueChange = { inputState.value = it },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .padding(vertical = 12.dp),
                textStyle = TextStyle(color = Color(0xFF1C1C1E), fontSize = 18.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true
            )

            // Clearing sets the text to "", which also removes this button on the next
            // recomposition.
            if (inputState.value.isNotEmpty()) {
                IconButton(
                    onClick = { inputState.value = "" },
                    modifier = Modifier.size(32.dp)
                ) {
                    ClearIconContent()
                }
            }

            // A new SaveCodeAction is built from the current constructor values on each
            // recomposition and used directly as the click handler.
            IconButton(
                onClick = SaveCodeAction(contactsPermission, viewModel, context, showContacts),
                modifier = Modifier.size(32.dp)
            ) {
                ContactsIconContent()
            }
        }
    }
}
