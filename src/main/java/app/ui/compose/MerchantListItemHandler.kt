/*
 * Holds two untyped values whose meaning depends on how the object is called. As a lazy-list item
 * it shows an add-new-code card; as a three-string callback it saves a code through the ViewModel.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.milador.android.ui.TestViewModel
import kotlinx.coroutines.launch

/**
 * Handler for merchant list item interactions
 */
class MerchantListItemHandler(
    val variant: Int,
    val first: Any,
    val second: Any
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Only variant 0 draws anything; any other variant emits no content for the item.
        when (variant) {
            0 -> MainScreenComponents.addNewCodeCard(
                name = first as String,
                onClick = second as () -> Unit
            )
        }
    }
    
    /**
     * Here first must be a TestViewModel and second a MutableState<Boolean>. The save runs in the
     * ViewModel scope, while the flag is set false at once, before the save finishes.
     */
    operator fun invoke(code: String, name: String, details: String) {
        val viewModel = first as TestViewModel
        viewModel.viewModelScope.launch {
            SaveAndTrackCoroutine(
                viewModel = viewModel,
                code = code,
                name = name,
                details = details
            )
        }
        (second as MutableState<Boolean>).value = false
    }
}
