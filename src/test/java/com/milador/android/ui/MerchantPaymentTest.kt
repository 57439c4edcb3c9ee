/*
 * Drives the merchant payment flow end to end. A merchant code is added or found through search,
 * an amount is typed in the dialog, and the payment must start an ACTION_CALL to a USSD tel: URI.
 * It also checks the refusals: a non-numeric amount shows a toast before any permission is asked
 * for, and a denied CALL_PHONE shows a toast and an explanation dialog. grantCallAndInstallDialer
 * is shared with PayPersonTest.
 */
package com.milador.android.ui

import android.Manifest
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.ui.compose.ActionLambda
import app.ui.compose.CallPermissionState
import app.ui.compose.UssdMerchantPaymentRoutine
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Grants CALL_PHONE and registers an activity that answers ACTION_CALL for tel: URIs. */
internal fun grantCallAndInstallDialer(app: Application) {
    shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE)
    val dialer = ComponentName("com.android.phone", "Dialer")
    shadowOf(app.packageManager).addActivityIfNotPresent(dialer)
    // The filter needs both the tel scheme and CATEGORY_DEFAULT so that the implicit call intent
    // the app starts resolves to this activity.
    shadowOf(app.packageManager).addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_CALL).apply { addDataScheme("tel"); addCategory(Intent.CATEGORY_DEFAULT) })
}

@RunWith(RobolectricTestRunner::class)
class MerchantPaymentTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The main screen's search field also accepts text, so this matcher only picks fields inside a
     * dialog.
     */
    private val amountField = hasSetTextAction() and hasAnyAncestor(isDialog())

    @Test
    fun paysMerchantByDiallingUssd() {
        val app = rule.activity.application
        grantCallAndInstallDialer(app)

        // Merchant 123456 is added through the app, then tapped.
        rule.onNode(hasSetTextAction()).performTextReplacement("123456")
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Add \"123456\" as new code").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Add \"123456\" as new code").performClick()
        rule.onNodeWithText("Merchant Code").performTextInput("123456")
        rule.onNodeWithText("Merchant Name").performTextInput("Corner Shop")
        // This runs the click semantics action directly instead of sending a touch gesture.
        rule.onNodeWithText("Add Code").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Corner Shop").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Corner Shop").performClick()

        // Send stays disabled while the amount is empty or 0 and becomes enabled for 500.
        rule.onNodeWithText("Send").assertIsNotEnabled()
        rule.onNode(amountField).performTextInput("0")
        rule.onNodeWithText("Send").assertIsNotEnabled()
        rule.onNode(amountField).performTextReplacement("500")
        rule.onNodeWithText("Send").assertIsEnabled().performClick()

        rule.waitUntil(5_000) { shadowOf(app).peekNextStartedActivity() != null }
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // Uri.encode leaves '*' as it is but turns '#' into %23, so the data is
        // "tel:*182*8*1*123456*500%23". Otherwise '#' would start a URI fragment.
        assertEquals("tel:" + Uri.encode("*182*8*1*123456*500#"), call.dataString)
    }

    @Test
    fun badAmountIsRefusedAndMissingPermissionIsAskedFor() {
        val viewModel = ViewModelProvider(rule.activity)[TestViewModel::class.java]
        var requests = 0
        // requests counts calls of the third lambda. It must stay 0 because the bad amount is
        // refused first.
        val permission = CallPermissionState(false, false, { requests++ }, {})
        // This calls the routine directly with amount "abc" and skips the UI, inside runBlocking.
        runBlocking { UssdMerchantPaymentRoutine(viewModel, rule.activity, "123456", "abc", "Corner Shop", ActionLambda(permission, 2))() }
        assertEquals("Please enter a valid amount", ShadowToast.getTextOfLatestToast())
        assertEquals(0, requests)

        // Without CALL_PHONE, Send asks for it; a refusal explains why it is needed.
        rule.onNode(hasSetTextAction()).performTextReplacement("Kigali")
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Kigali Fresh Market").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Kigali Fresh Market").performClick()
        rule.onNode(amountField).performTextInput("500")
        rule.onNodeWithText("Send").performClick()
        rule.waitUntil(5_000) { shadowOf(rule.activity).lastRequestedPermission != null }
        val request = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CALL_PHONE), request.requestedPermissions.toList())
        // The shadow records the request but never answers it, so the denial is delivered by hand
        // on the UI thread.
        rule.runOnUiThread {
            rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        rule.waitForIdle()
        assertEquals("Phone permission is required to make payments", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("Phone Permission Required").assertExists()
    }
}
