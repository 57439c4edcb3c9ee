/*
 * Renders either a merchant card or a transaction card from two untyped values. variant picks the
 * composable, and first and second are cast to the types that composable expects.
 */
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.milador.android.data.model.MerchantDisplay
import com.milador.android.data.model.Transaction
import com.milador.android.ui.TestViewModel

/**
 * Wrapper for detail content composables
 */
class DetailContentWrapper(
    val first: Any,
    val second: Any,
    val modifier: Modifier,
    val changedFlags: Int,
    val variant: Int
) {
    @Composable
    operator fun invoke() {
        // Variant 0 needs a MerchantDisplay and a TestViewModel; any other value needs a
        // Transaction and a ClickHandler. A mismatch throws ClassCastException during composition.
        when (variant) {
            0 -> MainScreenComponents.merchantCard(
                merchant = first as MerchantDisplay,
                viewModel = second as TestViewModel,
                modifier = modifier
            )
            else -> MainScreenComponents.transactionCard(
                transaction = first as Transaction,
                onClick = second as ClickHandler,
                modifier = modifier
            )
        }
    }
}
