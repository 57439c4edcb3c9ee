/*
 * Checks the transactions sheet. Three transactions are written straight into the database before
 * the UI is queried. The sheet must ask for both SMS permissions and explain a refusal. It must
 * also list rows newest first with signed amounts and dates, total income and expenses in the
 * summary, filter by type and delete a row after confirmation. The second test calls the filter
 * helper and a collector directly and checks what they write into the view model's state.
 */
package com.milador.android.ui

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.getUnclippedBoundsInRoot
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.collectors.TransactionCollectorLambda
import app.data.dao.TransactionCallable
import app.ui.compose.TransactionFilter
import com.milador.android.data.model.Transaction
import com.milador.android.data.model.TransactionCategory
import com.milador.android.data.model.TransactionType
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import room.RoomTransactions
import transactiondao.TransactionDaoImpl

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class TransactionsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * The node's top edge in root coordinates, used to compare row order. onNodeWithText fails
     * unless exactly one node matches.
     */
    private fun top(text: String) = rule.onNodeWithText(text).getUnclippedBoundsInRoot().top

    @Test
    fun listFilterDeleteSummaryAndSmsPrompt() {
        val vm = ViewModelProvider(rule.activity)[TestViewModel::class.java]
        // The cast reaches the dao's database for the direct inserts below.
        val dao = vm.transactionRepository.transactionDao as TransactionDaoImpl
        val day = LocalDateTime.of(2025, 3, 5, 9, 0)
        // The timestamp is the base day plus days. who is stored as the sender only for income and
        // as the recipient only for expenses.
        fun tx(amount: Double, type: TransactionType, category: TransactionCategory, who: String, days: Long) = Transaction(
            amount = amount, type = type, category = category, description = who, timestamp = day.plusDays(days),
            sender = who.takeIf { type == TransactionType.INCOME }, recipient = who.takeIf { type == TransactionType.EXPENSE })
        runBlocking {
            // This runs inside runBlocking, so all three rows are stored before the sheet opens.
            for (t in listOf(
                tx(5000.0, TransactionType.INCOME, TransactionCategory.CASH_IN, "Alice", 0),
                tx(1200.0, TransactionType.EXPENSE, TransactionCategory.PAYMENT, "Corner Shop", 1),
                tx(2500.0, TransactionType.INCOME, TransactionCategory.SALARY, "Bob", 2),
            )) RoomTransactions.execute(dao.database, TransactionCallable(dao, t, 0))
        }

        // The second FAB opens the sheet, which asks for the SMS permissions; a refusal explains them.
        rule.onNodeWithContentDescription("Transactions").performClick()
        rule.waitUntil(5_000) { shown("Alice") }
        val request = shadowOf(rule.activity).lastRequestedPermission
        // Both permissions are asked for in one request, RECEIVE_SMS first.
        assertEquals(listOf(Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS), request.requestedPermissions.toList())
        rule.onNodeWithText("Allow SMS access to record MoMo transactions automatically.").assertExists()
        rule.runOnUiThread {
            rule.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        }
        rule.onNodeWithText("SMS Permission Required").assertExists()
        rule.onNodeWithText("Not now").performClick()
        rule.onNodeWithText("SMS Permission Required").assertDoesNotExist()

        // Newest first, with amount and date.
        assertTrue(top("Bob") < top("Corner Shop") && top("Corner Shop") < top("Alice"))
        rule.onNodeWithText("- RWF 1,200").assertExists()
        // This is the expense's timestamp, one day after the base day, as month, day, year and
        // 24-hour time.
        rule.onNodeWithText("Mar 6, 2025 • 09:00").assertExists()

        // Summary of all three: income and expense totals, chart.
        rule.onNodeWithContentDescription("Summary View").performClick()
        // Reads the merged texts of the node holding "Summary". Each amount follows its label, so
        // income is 5,000 + 2,500 = 7,500.
        val texts = rule.onNodeWithText("Summary").fetchSemanticsNode().config[SemanticsProperties.Text].map { it.text }
        assertEquals("RWF 7,500", texts[texts.indexOf("Income") + 1])
        assertEquals("RWF 1,200", texts[texts.indexOf("Expenses") + 1])
        rule.onNodeWithText("Income vs Expenses").assertExists()
        rule.onNodeWithContentDescription("List View").performClick()

        // Income filter, then delete Alice with confirmation.
        rule.onNodeWithText("Income").performClick()
        rule.waitUntil(5_000) { !shown("Corner Shop") }
        rule.onNodeWithText("Bob").assertExists()
        rule.onNodeWithText("Alice").performClick()
        rule.onNodeWithText("Delete transaction?").assertExists()
        rule.onNodeWithText("Delete").performClick()
        rule.waitUntil(5_000) { !shown("Alice") }
        rule.onNodeWithText("Bob").assertExists()
        val stored = runBlocking { vm.transactionRepository.getAllTransactions().first() }
        // The storage itself lost the row, and the list comes back newest first.
        assertEquals(listOf("Bob", "Corner Shop"), stored.map { it.description })
    }

    @Test
    fun filterRuleAndCollector() {
        val vm = ViewModelProvider(rule.activity)[TestViewModel::class.java]
        // Waits out the initial load so it cannot overwrite the state set below.
        rule.waitUntil(5_000) { !vm.transactionsLoading.value }
        val income = Transaction(amount = 1.0, type = TransactionType.INCOME, category = TransactionCategory.OTHER, description = "in")
        val expense = Transaction(amount = 2.0, type = TransactionType.EXPENSE, category = TransactionCategory.OTHER, description = "out")
        val both = listOf(income, expense)
        assertEquals(listOf(expense), TestViewModel.applyFilter(vm, both, TransactionFilter.EXPENSE))
        assertEquals(both, TestViewModel.applyFilter(vm, both, TransactionFilter.ALL))
        // Loading is forced on, then emitting through the collector must store only the income and
        // turn loading off.
        vm.transactionsLoading.value = true
        runBlocking { TransactionCollectorLambda(3, vm, TransactionFilter.INCOME).emit(both) }
        assertEquals(listOf(income), vm.filteredTransactions.value)
        assertFalse(vm.transactionsLoading.value)
    }
}
