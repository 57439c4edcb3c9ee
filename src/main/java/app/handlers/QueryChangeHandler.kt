package app.handlers

import androidx.compose.runtime.MutableState
import com.milador.android.ui.TestViewModel

/**
 * Search-bar change handler: stores the typed query and runs the search for it.
 */
class QueryChangeHandler(
    private val kind: Int,
    private val viewModel: TestViewModel,
    private val query: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        query.value = text
        viewModel.searchCodes(text)
    }
}
