/*
 * Registers the user with the analytics repository, then checks for an update, each call on the IO
 * dispatcher and in that order, and writes the check's result into updateState.
 */
package app.ui.compose

import com.milador.android.ui.TestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadAnalyticsCoroutine(viewModel: TestViewModel) {
    val analyticsRepository = viewModel.analyticsRepository
    withContext(Dispatchers.IO) {
        analyticsRepository.registerUser()
    }
    val updateAvailable = withContext(Dispatchers.IO) {
        analyticsRepository.checkForUpdate()
    }
    viewModel.updateState.value = updateAvailable
}
