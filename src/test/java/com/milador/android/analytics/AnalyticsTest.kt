/*
 * Drives the analytics repository against a local server that records users, codes and payments in
 * order. Start-up registers the user and shows an update prompt. Later calls report codes and
 * payments under the same user id, compare versions, and must keep working once the server is
 * gone.
 */
package com.milador.android.analytics

import analytics.AnalyticsStandInServer
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.ViewModelProvider
import app.ui.compose.SaveAndTrackCoroutine
import com.milador.android.data.UserPreferences
import com.milador.android.ui.MainActivity
import com.milador.android.ui.TestViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tasks.TrackPaymentTask

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * "2.0" is newer than the app's "1.0", so start-up shows "Update available".
     */
    private val standIn = AnalyticsStandInServer(0, "2.0")

    /** The stand-in runs on a free loopback port before the app starts, and the app is pointed at it. */
    @get:Rule(order = 0)
    val server = object : ExternalResource() {
        override fun before() {
            System.setProperty("milador.api.url", standIn.start().url)
        }
        override fun after() {
            standIn.stop()
            System.clearProperty("milador.api.url")
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Returns the TestViewModel the activity already holds, not a new one.
     */
    private fun viewModel() = ViewModelProvider(rule.activity)[TestViewModel::class.java]

    @Test
    fun appStartRegistersUserShowsUpdateAndReportsCodesAndPayments() {
        // Start-up work is asynchronous; the test waits up to five seconds for the prompt before
        // checking registration.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Update available").fetchSemanticsNodes().isNotEmpty() }
        val id = UserPreferences(rule.activity).getUserId()
        // One registration so far, using the id kept in UserPreferences.
        assertEquals(listOf(id), standIn.users)

        val vm = viewModel()
        runBlocking {
            vm.analyticsRepository.registerUser() // as the next start would: same id
            SaveAndTrackCoroutine(vm, "654321", "Duka Letu", "Kigali")
            TrackPaymentTask(vm.analyticsRepository, "654321", "Duka Letu", "1500")()
        }
        assertEquals(listOf(id, id), standIn.users)
        assertEquals(listOf(mapOf("userId" to id, "code" to "654321", "name" to "Duka Letu")), standIn.codes)
        // The code report has no amount; the payment carries it as typed, "1500".
        assertEquals(listOf(mapOf("userId" to id, "code" to "654321", "name" to "Duka Letu", "amount" to "1500")), standIn.payments)
    }

    @Test
    fun updateCheckComparesVersionsAndCallsSurviveAStoppedServer() {
        val repository = viewModel().analyticsRepository
        runBlocking {
            standIn.version = "1.0" // the app's own versionName
            assertFalse(repository.checkForUpdate())
            standIn.version = "1.0.1"
            // Equal versions give false; "1.0.1", longer with the same start, counts as newer.
            assertTrue(repository.checkForUpdate())

            // With the server stopped, each call must return without throwing, and the update
            // check reads false.
            standIn.stop()
            repository.registerUser()
            repository.saveCode("1", "x")
            repository.trackPayment("1", "x", "5")
            assertFalse(repository.checkForUpdate())
        }
    }
}
