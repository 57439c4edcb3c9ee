/*
 * Raises loadingState, loads contacts on the IO dispatcher, publishes the list to contacts, then
 * lowers loadingState, so observers see the flag while the fetch runs.
 */
package app.ui.compose

import android.content.Context
import com.milador.android.ui.TestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadListCoroutine(viewModel: TestViewModel, context: Context) {
    viewModel.loadingState.value = true
    val list = withContext(Dispatchers.IO) {
        viewModel.LoadContacts(context)
    }
    viewModel.contacts.value = list
    viewModel.loadingState.value = false
}
