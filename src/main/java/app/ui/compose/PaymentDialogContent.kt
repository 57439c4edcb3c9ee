/*
 * Draws a payment entry dialog over a dimmed full-screen backdrop. Tapping the backdrop calls
 * onClick, and taps inside the centred column are swallowed. The amount field reads and writes the
 * caller's amount state directly, so the caller sees every keystroke and can recompute
 * confirmEnabled from it. The confirm button is enabled only while confirmEnabled is true.
 * Pressing it hands the current amount to onConfirm and then clears the field. focusRequester is
 * attached to the field so the caller can move focus there, which the focus API allows only once
 * the field has been composed.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Full-screen dialog body: a dimmed backdrop that calls onClick when tapped outside the column,
 * around the payee title, an amount field and a confirm button.
 */
internal class PaymentDialogContent(
    private val onClick: () -> Unit, private val title: String,
    private val onConfirm: AmountInputHandler, private val focusRequester: FocusRequester,
    private val amount: MutableState<String>, private val confirmEnabled: MutableState<Boolean>
) {

    /**
     * The invoke operator lets an instance be called like a composable function, as in
     * PaymentDialogContent(...)().
     */
    @Composable
    operator fun invoke() {
        // Remembered so the same interaction source survives recomposition. With indication set to
        // null below, the backdrop shows no ripple when tapped.
        val clickable = remember { MutableInteractionSource() }
        // imePadding shrinks the box while the keyboard is shown, so the centred column stays
        // visible above it.
        Box(modifier = Modifier
            .fillMaxSize()
            .imePadding()
            .background(Color.Black.copy(alpha = 0.6f))
            .clickable(
                interactionSource = clickable,
                indication = null,
                onClick = onClick
            ), contentAlignment = Alignment.Center, content = ({ Column(modifier = Modifier
            .padding(horizontal = 40.dp)
            // Swallows clicks so taps inside the dialog do not reach the dismissing backdrop
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            // The title is shown with a trailing period, e.g. "ABC" renders as "ABC.".
            Text(
                text = "$title.",
                color = Color.White,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )

            Spacer(Modifier.height(8.dp))
            Text(
                "Enter Amount",
                style = MaterialTheme.typography.titleLarge,
                textAlign = TextAlign.Center,
                color = Color.White,
                fontWeight = FontWeight.Medium
            )
            Spacer(Modifier.height(16.dp))
            // The white card gives the undecorated BasicTextField a visible input box.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(0.dp)
            ) {
                // Nothing filters the input, so any text, including letters or an empty string, is
                // stored in amount. The Number keyboard type only chooses which keyboard is
                // offered.
                BasicTextField(
                    value = amount.value,
                    onValueChange = { amount.value = it },
                    textStyle = TextStyle(
                        color = Color(0xFF1C1C1E),
                        textAlign = TextAlign.Center,
                        fontSize = 18.sp
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester)
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )
            }
            Spacer(Modifier.height(16.dp))
            // The disabled colour is the same tint at half alpha, so a disabled button still reads
            // as the confirm button.
            val colors = ButtonDefaults.buttonColors(
                containerColor = MainScreenComponents.surfaceTint,
                disabledContainerColor = MainScreenComponents.surfaceTint.copy(alpha = 0.5f)
            )
            // The click handler reads confirmEnabled again when the tap is handled, so onConfirm
            // runs only if the state is still true at that moment.
            Button(
                onClick = {
                    if (confirmEnabled.value) {
                        // onConfirm receives the raw text exactly as typed, for example "12.50",
                        // with no parsing.
                        onConfirm(amount.value)
                        // Cleared only after the callback returns, so onConfirm always sees the
                        // entered value before it is reset.
                        amount.value = ""
                    }
                },
                enabled = confirmEnabled.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp),
                shape = RoundedCornerShape(26.dp),
                colors = colors,
                content = ButtonSlots.content
            )
        } })
        )
    }
}
