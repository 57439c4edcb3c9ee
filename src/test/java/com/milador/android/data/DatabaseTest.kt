/*
 * Exercises the app's Room database through the singleton component's repositories: catalogue
 * seeding at start, recent codes and search results flowing into TestViewModel, and transaction
 * order, lookup, delete and update. Reads are polled or collected with ten-second timeouts because
 * seeding and Flow refreshes finish on other threads after the calls return.
 */
package com.milador.android.data

import androidx.test.core.app.ApplicationProvider
import app.data.dao.TransactionCallable
import app.data.dao.TransactionWriteAdapter
import app.ui.compose.SearchCodesRoutine
import com.milador.android.DatabaseSetupCoroutine
import com.milador.android.MilaDorApplication
import com.milador.android.SingletonCImpl
import com.milador.android.data.model.MomoCode
import com.milador.android.data.model.Transaction
import com.milador.android.data.model.TransactionCategory
import com.milador.android.data.model.TransactionType
import com.milador.android.data.repository.AnalyticsRepository
import com.milador.android.data.repository.MomoCodeRepository
import com.milador.android.data.repository.TransactionRepository
import com.milador.android.domain.ContactProvider
import com.milador.android.domain.PaymentHandler
import com.milador.android.ui.TestViewModel
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import room.RoomTransactions
import transactiondao.TransactionDaoImpl

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val app = ApplicationProvider.getApplicationContext<MilaDorApplication>()
    /**
     * Uses the application's own singleton component, so the test sees the same repositories and
     * database the app built at start.
     */
    private val component = app.generatedComponent() as SingletonCImpl
    private val codes = component.momoCodeRepositoryProvider.get() as MomoCodeRepository
    private val transactions = component.transactionRepositoryProvider.get() as TransactionRepository

    /** momo_codes as "code name isUserAdded", read off the main thread. */
    private suspend fun codeRows() = withContext(Dispatchers.IO) {
        // Raw SQL on the open helper, not the DAOs, so the check does not depend on the code under
        // test.
        app.database.getOpenHelper().readableDatabase.query("SELECT code, name, isUserAdded FROM momo_codes ORDER BY code").use { c ->
            generateSequence { if (c.moveToNext()) "${c.getString(0)} ${c.getString(1)} ${c.getInt(2)}" else null }.toList()
        }
    }

    /**
     * Polls every 20 ms until done accepts the value; the timeout is noticed at the next
     * suspending read, not during Thread.sleep.
     */
    private suspend fun <T> waitFor(block: suspend () -> T, done: (T) -> Boolean): T = withTimeout(10_000) {
        var value = block()
        while (!done(value)) { Thread.sleep(20); value = block() }
        value
    }

    /** Runs one write through the adapter, as TransactionCallable does, and returns the rows changed. */
    private suspend fun write(adapter: TransactionWriteAdapter, entity: Any) = withContext(Dispatchers.IO) {
        // The row count is taken before the statement goes back to the adapter.
        val statement = adapter.acquire()
        adapter.bind(statement, entity)
        statement.executeUpdateDelete().also { adapter.release(statement) }
    }

    @Test
    fun startSeedsCatalogueOnce() = runBlocking {
        // Five seeded rows, none user-added; ordered by code, 100101 comes first.
        val seeded = waitFor({ codeRows() }) { it.size == 5 }
        assertEquals("100101 Kigali Fresh Market 0", seeded[0])
        // Inserting an existing code replaces the seeded row, as rows[0] shows after setup.
        codes.momoCodeDao.insert(MomoCode("100101", "My Market", "", true))
        codes.momoCodeDao.insert(MomoCode("900900", "Corner Shop", "Kicukiro", true))
        // Setup runs again but must not re-seed over user rows: 100101 keeps "My Market", and five
        // seeded codes plus one new code make six.
        DatabaseSetupCoroutine.run(app)
        val rows = codeRows()
        assertEquals(6, rows.size)
        assertEquals("100101 My Market 1", rows[0])
        assertEquals("900900 Corner Shop 1", rows[5])
        // This call deletes 900900: one row changes and the count drops back to five.
        assertEquals(1, write(TransactionWriteAdapter(app.database, 0), MomoCode("900900", "Corner Shop")))
        assertEquals(5, codeRows().size)
    }

    @Test
    fun recentCodesAndSearchFollowWrites() = runBlocking {
        waitFor({ codeRows() }) { it.size == 5 }
        // Built by hand from the component's repositories, with a fresh PaymentHandler and
        // ContactProvider.
        val vm = TestViewModel(codes, transactions, component.analyticsRepositoryProvider.get() as AnalyticsRepository, PaymentHandler(), ContactProvider())
        // A blank query, which lists recent codes.
        val job = CoroutineScope(Dispatchers.IO).launch { SearchCodesRoutine(vm, "")() }
        codes.saveRecentCode("0788123456", "Alice", "person")
        // The first non-empty list holds the one saved entry, with usage count 1.
        val first = withTimeout(10_000) { vm.loadedItems.first { it.isNotEmpty() } }.single()
        assertEquals(listOf("0788123456", "Alice", "person", "1"), listOf(first.code, first.name, first.details, "${first.usageCount}"))
        // A short pause so the second save's lastUsed can be strictly larger.
        Thread.sleep(5)
        // Same code again: usage goes to 2 and lastUsed moves on, but the first name, "Alice",
        // stays.
        codes.saveRecentCode("0788123456", "Other", "x")
        val bumped = withTimeout(10_000) { vm.loadedItems.first { it.single().usageCount == 2 } }.single()
        assertEquals("Alice", bumped.name)
        assertTrue(bumped.lastUsed > first.lastUsed)
        job.cancelAndJoin()

        // Cleared so the wait below sees the new search's result, not the recent-codes list.
        vm.loadedItems.value = emptyList()
        val search = CoroutineScope(Dispatchers.IO).launch { SearchCodesRoutine(vm, "kivu")() }
        assertEquals("Lake Kivu Bakery", withTimeout(10_000) { vm.loadedItems.first { it.isNotEmpty() } }.single().name)
        // Inserted while the search runs, so a second match must appear without a new search.
        codes.momoCodeDao.insert(MomoCode("777", "Kivu Boats", "Tours", true))
        val found = withTimeout(10_000) { vm.loadedItems.first { it.size == 2 } }
        search.cancel()
        // The user-added match comes before the catalogue one.
        assertEquals(listOf("Kivu Boats" to true, "Lake Kivu Bakery" to false), found.map { it.name to it.isUserAdded })
    }

    @Test
    fun transactionsNewestFirstFoundAndDeleted() = runBlocking {
        val dao = transactions.transactionDao as TransactionDaoImpl
        val now = LocalDateTime.of(2024, 5, 1, 10, 0)
        // Timestamps are 0, 90 and 5 minutes after the base time; inserting them out of order
        // leaves the ordering to the query.
        fun tx(amount: Double, minutes: Long, body: String) = Transaction(amount = amount, type = TransactionType.INCOME,
            category = TransactionCategory.TRANSFER, description = "t$amount", smsBody = body, timestamp = now.plusMinutes(minutes))
        for (t in listOf(tx(1.0, 0, "a"), tx(3.0, 90, "c"), tx(2.0, 5, "b"))) RoomTransactions.execute(app.database, TransactionCallable(dao, t, 0))
        val emitted = Channel<List<Transaction>>(Channel.UNLIMITED)
        // An unlimited channel, so no emission is lost between receives.
        val job = CoroutineScope(Dispatchers.IO).launch { transactions.getAllTransactions().collect { emitted.send(it) } }
        val all = withTimeout(10_000) { emitted.receive() }
        // Newest first: 90 minutes (3.0), 5 minutes (2.0), 0 minutes (1.0).
        assertEquals(listOf(3.0, 2.0, 1.0), all.map { it.amount })
        assertEquals(now.plusMinutes(90), all[0].timestamp)
        assertTrue(transactions.existsBySmsBody("b"))
        assertFalse(transactions.existsBySmsBody("z"))
        // Deletes the middle row: amount 2.0, body "b".
        transactions.transactionDao.delete(all[1])
        // The inserts' own refresh may still re-emit three rows before the delete's refresh.
        val afterDelete = withTimeout(10_000) { var rows = emitted.receive(); while (rows.size == 3) rows = emitted.receive(); rows }
        assertEquals(listOf(3.0, 1.0), afterDelete.map { it.amount })
        assertFalse(transactions.existsBySmsBody("b"))
        // The default adapter writes back all[0] with a new amount and sender: one row changes,
        // and the row with body "c" then shows both values.
        assertEquals(1, write(TransactionWriteAdapter(app.database), all[0].copy(amount = 5.0, sender = "Ann")))
        assertEquals(5.0 to "Ann", dao.findBySmsBody("c")!!.let { it.amount to it.sender })
        job.cancelAndJoin()
    }
}
