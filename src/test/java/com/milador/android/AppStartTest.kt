/*
 * Starts the app under Robolectric with native graphics, checks that the manifest's application
 * class was used and the search field shows, and saves a screenshot. The server rule has order 0,
 * so milador.api.url points at the server before the activity rule launches the app.
 */
package com.milador.android

import analytics.AnalyticsStandInServer
import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import com.milador.android.ui.MainActivity
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The app's start: the analytics stand-in first, then the application and MainActivity from the manifest. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    /**
     * Port 0 takes a free port; version "1.0" equals the app's own, so no update is offered.
     */
    private val standIn = AnalyticsStandInServer(0, "1.0")

    @get:Rule(order = 0)
    val server = object : ExternalResource() {
        override fun before() { System.setProperty("milador.api.url", standIn.start().url) }
        override fun after() { standIn.stop(); System.clearProperty("milador.api.url") }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun mainScreenShowsFromTheManifest() {
        assertTrue(RuntimeEnvironment.getApplication() is MilaDorApplication)
        rule.onNodeWithText("Search Business or Code").assertIsDisplayed()
        // Lets pending work and recomposition finish before the root is captured.
        rule.waitForIdle()
        val bitmap = rule.onRoot().captureToImage().asAndroidBitmap()
        // Written under the working directory; PNG is lossless, so quality 100 has no effect.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
