/*
 * Renders a full-width, single-line amount input whose text is held in the caller's amountState,
 * so the caller reads the amount there. A grey "Amount" hint sits under the field in a Box.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Suppress("UNUSED_PARAMETER")
class AmountFieldContent(private val amountState: MutableState<String>) {
    @Composable
    fun ColumnScope.invoke() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 14.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // Hint and field share the Box's CenterStart spot, so the hint sits where typed text
            // begins. The first typed character makes the string non-empty, and the hint
            // disappears on recomposition.
            if (amountState.value.isEmpty()) {
                Text("Amount", color = Color(0xFF8E8E93), fontSize = 18.sp)
            }
            // Each edit is stored unfiltered; the Number keyboard type only picks the soft
            // keyboard.
            BasicTextField(
                value = amountState.value,
                onValueChange = { amountState.value = it },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = Color(0xFF1C1C1E), fontSize = 18.sp),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        }
    }
}
