/*
 * Draws a full-width card with 16dp rounded corners, filled with MainScreenComponents.accentColor,
 * that holds the summary for the given transactions. As a composable function of LazyItemScope it
 * fits as a lazy-list item, though the scope is never read.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.milador.android.data.model.Transaction

class SummaryCardItem(val items: List<Transaction>) : @Composable ((LazyItemScope) -> Unit) {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The content lambda builds a fresh TransactionSummaryContent from the same list each time
        // it runs and invokes it with the card's column scope.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = MainScreenComponents.accentColor
            ),
            content = { TransactionSummaryContent(items).invoke(this) }
        )
    }
}
