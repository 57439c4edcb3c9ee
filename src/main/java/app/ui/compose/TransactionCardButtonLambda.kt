/*
 * Renders a TextButton that shows ButtonSlots.deleteContent and uses a ClickHandler built from
 * onClick and expandedState as its click action.
 */
package app.ui.compose

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class TransactionCardButtonLambda(
  private val onClick: ClickHandler,
  private val expandedState: MutableState<Boolean>,
) : NodeUpdateBlock {
  @Composable override fun invoke() {
    // The handler is remembered by onClick, so recompositions reuse it until onClick changes.
    TextButton(onClick = remember(onClick) { ClickHandler(1, onClick, expandedState) }, content = ButtonSlots.deleteContent)
  }
}
