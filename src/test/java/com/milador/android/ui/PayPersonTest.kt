/*
 * Checks the pay-a-person dialog and its contact picker. Sending needs a ten-digit phone number
 * and an amount. Sending must dial a USSD transfer and leave the number as a recent entry on the
 * main screen. The contacts button first asks for READ_CONTACTS, then lists contacts from
 * FakeContacts without the foreign number, lets the list be searched and fills the phone field
 * with a normalised number.
 */
package com.milador.android.ui

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PayPersonTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The phone and amount fields, in that order. */
    private val dialogField = hasSetTextAction() and hasAnySibling(hasContentDescription("Contacts"))
    /**
     * A getter, so each use queries the current tree. Index 0 is the phone field.
     */
    private val phoneField get() = rule.onAllNodes(dialogField)[0]

    /** Three Rwandan contacts (one without the leading 0) and one foreign number, in the projection order asked for. */
    class FakeContacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * The query ignores the uri, selection, arguments and sort and always returns the same
         * four rows. The values fill whatever columns the caller asks for, so the caller must ask
         * in id, name, number order.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply {
                addRow(arrayOf<Any>("1", "Alice Uwase", "0788 111 222"))
                addRow(arrayOf<Any>("2", "Bob Mugabo", "+250 722 333 444"))
                addRow(arrayOf<Any>("3", "Carol Smith", "+1 555 0100"))
                addRow(arrayOf<Any>("4", "Dan Keza", "788 555 666"))
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun sendsPhoneTransferAndKeepsRecipientAsRecent() {
        val app = rule.activity.application
        grantCallAndInstallDialer(app)

        rule.onNodeWithContentDescription("Pay a Person").performClick()
        rule.onAllNodes(dialogField)[1].performTextInput("1000")
        // Nine digits keep Send disabled, and appending the tenth enables it.
        phoneField.performTextInput("078812345")
        rule.onNodeWithText("Send").assertIsNotEnabled()
        phoneField.performTextInput("6")
        rule.onNodeWithText("Send").assertIsEnabled().performClick()

        rule.onNodeWithText("Enter Phone Number").assertDoesNotExist()
        // The person is now a recent entry on the main screen.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("0788123456") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        val call = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        // The number and amount go into the USSD code, with '#' encoded as %23.
        assertEquals("tel:" + Uri.encode("*182*1*1*0788123456*1000#"), call.dataString)
    }

    @Test
    fun contactsButtonAsksPermissionThenPicksAFilteredContact() {
        // Content queries for the contacts authority now reach FakeContacts.
        Robolectric.setupContentProvider(FakeContacts::class.java, ContactsContract.AUTHORITY)
        rule.onNodeWithContentDescription("Pay a Person").performClick()

        rule.onNodeWithContentDescription("Contacts").performClick()
        // Without the permission, the first tap only requests it and opens no list.
        val request = shadowOf(rule.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())

        // Both steps are needed: the shadow grant makes permission checks pass, and the result
        // callback tells the screen. The second tap then opens the list.
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        rule.runOnUiThread {
            rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        }
        rule.onNodeWithContentDescription("Contacts").performClick()
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Bob Mugabo").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Alice Uwase").assertExists()
        rule.onNodeWithText("Dan Keza").assertExists()
        // A number written without its leading 0 is still listed, while the +1 number is filtered
        // out.
        rule.onNodeWithText("Carol Smith").assertDoesNotExist()

        // The lowercase "bob" still matches the capitalised name, and the other contacts are
        // hidden.
        rule.onNode(hasSetTextAction() and hasText("Search contacts")).performTextInput("bob")
        rule.onNodeWithText("Alice Uwase").assertDoesNotExist()
        rule.onNodeWithText("Bob Mugabo").performClick()
        // Spaces are stripped from the picked number and the +250 prefix is kept.
        phoneField.assertTextEquals("+250722333444")
    }
}
