/*
 * Draws a full-screen modal for paying a person: a dimmed backdrop that dismisses on tap, around a
 * centered column with a title, a phone-number card, an amount card and a Send button. The class
 * is built from callbacks and state holders and is drawn by calling invoke from a composable
 * scope. It hands those holders on to PayPersonInputRow, AmountFieldContent and SendPaymentAction.
 * The one holder it reads itself is sendEnabled, which decides whether the button is enabled.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.milador.android.ui.TestViewModel

/**
 * All input and send-enabled state lives in MutableState holders passed in, so the caller keeps
 * it across dialog recompositions.
 */
class PayPersonDialogContent(
    private val onDismiss: () -> Unit,
    private val focusRequester: FocusRequester,
    private val phoneNumber: MutableState<String>,
    private val contactsPermission: ContactsPermissionState,
    private val viewModel: TestViewModel,
    private val context: android.content.Context,
    private val showContacts: MutableState<Boolean>,
    private val amount: MutableState<String>,
    private val sendEnabled: MutableState<Boolean>,
    private val contactName: MutableState<String>,
    private val callPermission: CallPermissionState
) {
    @Composable
    operator fun invoke() {
        // Remembered so the backdrop's clickable keeps the same interaction source across
        // recompositions; with indication = null, a tap on the backdrop shows no ripple before
        // onDismiss runs.
        val outer = remember { MutableInteractionSource() }
        // Modifier order matters here: imePadding comes before background and clickable, so the
        // dimming and the dismiss tap cover only the area above the keyboard insets, and the
        // centered content moves up when the keyboard opens.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .imePadding()
                .background(Color.Black.copy(alpha = 0.7f))
                .clickable(indication = null, interactionSource = outer, onClick = onDismiss),
            contentAlignment = Alignment.Center
        ) {
            // The column has its own clickable with EmptyAction.EMPTY_ACTION_2, so taps on the
            // title or the gaps between cards are taken by it instead of reaching the backdrop's
            // onDismiss; without it, any tap inside the dialog would close it.
            val inner = remember { MutableInteractionSource() }
            // The 32 dp side padding leaves a strip of backdrop on each side that can still be
            // tapped to dismiss, and Arrangement.Top stacks the children in order while the Box
            // centers the whole column.
            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .clickable(indication = null, interactionSource = inner, onClick = EmptyAction.EMPTY_ACTION_2),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text("Enter Phone Number", color = Color.White, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)
                // Spacing runs 16 dp after the title, 12 dp between the two cards and 16 dp before
                // the button.
                Spacer(Modifier.height(16.dp))
                // This card holds PayPersonInputRow, which gets phoneNumber and showContacts; the
                // card below edits amount.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) { with(PayPersonInputRow(focusRequester, phoneNumber, contactsPermission, viewModel, context, showContacts)) { invoke() } }
                Spacer(Modifier.height(12.dp))
                // Uses the same white, flat, 12 dp rounded styling as the phone card;
                // AmountFieldContent is given only the amount holder.
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp)
                ) { with(AmountFieldContent(amount)) { invoke() } }
                // The button reads sendEnabled.value during composition, so it recomposes whenever
                // that holder changes; when disabled it keeps surfaceTint at half alpha, and its
                // label comes from SendButtonLabelB, called with the button's RowScope.
                Spacer(Modifier.height(16.dp))
                // SendPaymentAction gets the same state holders and onDismiss, so sending can
                // read sendEnabled and contactName and close the dialog.
                Button(
                    onClick = SendPaymentAction(viewModel, context, onDismiss, sendEnabled, contactName, phoneNumber, amount, callPermission),
                    enabled = sendEnabled.value,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    shape = RoundedCornerShape(26.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = MainScreenComponents.surfaceTint, disabledContainerColor = MainScreenComponents.surfaceTint.copy(alpha = 0.5f))
                ) { SendButtonLabelB(this) }
            }
        }
    }
}
