/*
 * Checks merchant search and the add-code dialog. Search filters the seeded merchants and offers
 * to add an unknown query. The dialog flags a bad code or name, asks for the right keyboard class
 * and keeps Add Code disabled until both fields are valid. The second test runs PinValidator and
 * ShortInputValidator directly and reads the flag each one writes into its boolean state.
 */
package com.milador.android.ui

import android.text.InputType
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.ui.compose.PinValidator
import app.ui.compose.ShortInputValidator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h914dp")
class MerchantSearchTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * onNode needs exactly one match, so this works only while no dialog with another text field
     * is open.
     */
    private fun search(query: String) = rule.onNode(hasSetTextAction()).performTextReplacement(query)

    /**
     * Results appear asynchronously, so this polls for up to 5 s for a node whose text is exactly
     * the one given.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(5_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun searchFindsSeededMerchantAndAddsAMissingOne() {
        search("Pharmacy")
        waitFor("Hill View Pharmacy")
        rule.onNodeWithText("Lake Kivu Bakery").assertDoesNotExist()

        search("Duka")
        waitFor("Add \"Duka\" as new code")
        rule.onNodeWithText("Add \"Duka\" as new code").performClick()

        // The keyboard class the focused field asks the input method for.
        fun keyboard() = EditorInfo().also { info ->
            rule.runOnUiThread { ShadowDialog.getLatestDialog().window!!.decorView.findFocus().onCreateInputConnection(info) }
        }.inputType and InputType.TYPE_MASK_CLASS
        val hasError = SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)
        rule.onNodeWithText("Merchant Code").performTextInput("12a")
        rule.onNode(hasText("Merchant Code") and hasError).assertExists()
        // The field just typed into holds focus, so keyboard() reports its class: number for the
        // code and text for the name.
        assertEquals(InputType.TYPE_CLASS_NUMBER, keyboard())
        rule.onNodeWithText("Merchant Name").performTextInput("D")
        rule.onNode(hasText("Merchant Name") and hasError).assertExists()
        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard())
        // Add Code stays disabled while either field shows an error.
        rule.onNodeWithText("Add Code").assertIsNotEnabled()
        rule.onNodeWithText("Merchant Code").performTextReplacement("654321")
        rule.onNodeWithText("Merchant Name").performTextReplacement("Duka Letu")
        rule.onNodeWithText("Add Code").assertIsEnabled().performSemanticsAction(SemanticsActions.OnClick)
        // A valid add closes the dialog.
        rule.onNodeWithText("Add New Merchant Code").assertDoesNotExist()

        // Found under the name and the code typed, not the other way round.
        search("654321")
        waitFor("Duka Letu")
        search("Letu")
        waitFor("654321")
    }

    @Test
    fun validatorsFlagShortOrNonNumericInput() {
        // Each validator's result is invoked as a two-argument function with an Unconfined scope,
        // so it runs at once on this thread. The flag is then read from result.
        fun flag(text: String, check: (MutableState<String>, MutableState<Boolean>) -> Any): Boolean {
            val result = mutableStateOf(false)
            @Suppress("UNCHECKED_CAST")
            (check(mutableStateOf(text), result) as (CoroutineScope, Any?) -> Any?)(CoroutineScope(Dispatchers.Unconfined), null)
            return result.value
        }
        val code = { t: MutableState<String>, r: MutableState<Boolean> -> PinValidator(t, r, null) }
        val name = { t: MutableState<String>, r: MutableState<Boolean> -> ShortInputValidator(t, r, null) }
        // Empty and blank input are not flagged. Three digits are too short, and a letter fails
        // even at five characters, while four digits pass.
        assertEquals(listOf(false, true, true, false, false), listOf("", "123", "12a45", "1234", "  ").map { flag(it, code) })
        // The name needs at least two characters, but empty input is not flagged.
        assertEquals(listOf(false, true, false), listOf("", "a", "ab").map { flag(it, name) })
    }
}
