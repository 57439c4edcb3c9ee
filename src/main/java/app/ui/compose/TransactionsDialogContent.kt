/*
 * Shows transaction history as a bottom overlay. A 70% black scrim fills the screen and calls
 * onDismiss when it is tapped. A card with rounded top corners and a light grey background covers
 * the bottom 90% of the screen height. All tab, filter, loading and list state comes from the
 * caller. That state is passed straight to TransactionsCardContent together with the holder, the
 * view model and the dismiss callback.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.milador.android.ui.TestViewModel

// Displays a full-screen dimmed overlay that dismisses on click, with a bottom-aligned card holding the transaction content.
@Composable
fun TransactionsDialogContent(
    holder: ActionHolder,
    tab: MutableState<TransactionTab>,
    filter: State<TransactionFilter>,
    viewModel: TestViewModel,
    loading: State<Boolean>,
    txList: State<List<Any>>,
    onDismiss: () -> Unit
) {
    // Remembered so the same interaction source survives recomposition; indication = null removes
    // the ripple from the scrim.
    val scrim = remember { MutableInteractionSource() }
    // Taps anywhere outside the card reach this clickable and close the overlay.
    Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.7f)).clickable(interactionSource = scrim, indication = null) { onDismiss() }) {
        // The card has its own remembered source, so its press state is kept apart from the
        // scrim's.
        val cardInteractionSource = remember { MutableInteractionSource() }
        // The card consumes clicks so they don't reach the dismissing scrim.
        Card(modifier = Modifier.fillMaxWidth().fillMaxHeight(0.9f).align(Alignment.BottomCenter).clickable(interactionSource = cardInteractionSource, indication = null, onClick = EmptyAction.EMPTY_ACTION_4), shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp), colors = CardDefaults.cardColors(containerColor = Color(0xFFF2F2F7))) { TransactionsCardContent(holder, tab, filter, loading, txList, viewModel, onDismiss) }
    }
}
