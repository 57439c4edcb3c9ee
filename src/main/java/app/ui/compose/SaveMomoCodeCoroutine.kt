/*
 * Passes code, name and details to the repository's saveRecentCode, with no dispatcher switch
 * here.
 */
package app.ui.compose

import com.milador.android.ui.TestViewModel

suspend fun SaveMomoCodeCoroutine(viewModel: TestViewModel, code: String, name: String, details: String) {
    val repository = viewModel.momoCodeRepository
    repository.saveRecentCode(code, name, details)
}
