/*
 * Inserts the code as a MomoCode through the DAO on the caller's dispatcher, then records the save
 * with analytics on the IO dispatcher. If the insert throws, the analytics call is never made.
 */
package app.ui.compose

import com.milador.android.data.model.MomoCode
import com.milador.android.ui.TestViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SaveAndTrackCoroutine(viewModel: TestViewModel, code: String, name: String, details: String) {
    val repository = viewModel.momoCodeRepository
    repository.momoCodeDao.insert(MomoCode(code, name, details, true))
    val analytics = viewModel.analyticsRepository
    withContext(Dispatchers.IO) {
        analytics.saveCode(code, name)
    }
}
