package com.raldevex.synapsectrl

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import stubs.Homeserver
import unnamed.AppLifecycleObserver
import unnamed.PinResult
import unnamed.SharingPolicy

/** The app lock from Settings: turned on with a PIN, kept over a restart, changed, turned off, and closed again after the background timeout. */
@RunWith(RobolectricTestRunner::class)
class LockTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()
    private val container get() = Launch.app().container
    private val token get() = Launch.app().getSharedPreferences("servers", Context.MODE_PRIVATE).getString("token_hs", null)!!

    @After
    fun stop() = homeserver.stop()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitFor(text: String) = compose.waitUntil(10_000) { shown(text) }

    private fun enterPin(label: String, pin: String) {
        waitFor(label)
        compose.onNodeWithText(label).performTextInput(pin)
        compose.onNodeWithText("Done").performClick()
    }

    private fun openSettings() {
        Launch.openFromOverview(compose, homeserver, "Settings")
        waitFor("Lock with a PIN")
    }

    /** Turns the lock on from Settings with [pin]. */
    private fun turnOn(pin: String) {
        openSettings()
        compose.onNodeWithText("Lock with a PIN").performScrollTo().performClick()
        enterPin("New PIN", pin)
        enterPin("New PIN again", pin)
        compose.waitUntil(10_000) { container.appLock.isEnabled() && shown("Change PIN") }
    }

    @Test
    fun turnOnRestartChangeAndTurnOff() {
        val first = Launch.start(homeserver)
        turnOn("135790")
        assertTrue(token.startsWith("vault1:"))

        // A restart opens on the PIN screen; the token stays sealed until the right PIN.
        first.close()
        Launch.app().onCreate()
        ActivityScenario.launch<MainActivity>(Intent(Launch.app(), MainActivity::class.java))
        waitFor("Synapse Ctrl is locked")
        assertEquals("", container.serverRepository.serverInfo("hs").token)
        compose.onNodeWithText("PIN").performTextInput("246801")
        compose.onNodeWithText("Unlock").performClick()
        waitFor("Wrong PIN")
        assertFalse(shown("Reports"))
        compose.onNodeWithText("PIN").performTextInput("135790")
        compose.onNodeWithText("Unlock").performClick()
        waitFor("Reports")
        assertEquals(homeserver.tokenFor("@admin:example.org"), container.serverRepository.serverInfo("hs").token)

        // Change: a wrong current PIN is refused, then the right one and the new PIN twice.
        openSettings()
        compose.onNodeWithText("Change PIN").performScrollTo().performClick()
        enterPin("Current PIN", "111111")
        waitFor("Wrong PIN")
        compose.onNodeWithText("Current PIN").performTextInput("135790")
        compose.onNodeWithText("Done").performClick()
        enterPin("New PIN", "975310")
        enterPin("New PIN again", "975310")
        waitFor("Lock with a PIN")
        assertEquals(PinResult.Ok, container.appLock.verifyPin("975310"))

        // Off: the current PIN, then the token is stored plain again.
        compose.onNodeWithText("Lock with a PIN").performScrollTo().performClick()
        enterPin("Current PIN", "975310")
        compose.waitUntil(10_000) { !container.appLock.isEnabled() }
        assertEquals(homeserver.tokenFor("@admin:example.org"), token)
    }

    @Test
    fun locksAgainAfterTheTimeoutAndReturnsToTheScreen() {
        Launch.start(homeserver)
        turnOn("135790")
        compose.onNodeWithText("Lock again").performScrollTo().performClick()
        compose.onNode(hasText("After 1 minute in the background")).performClick()
        compose.waitUntil(10_000) { container.settings.state!!.value.settings.idleTimeout == 60_000L }

        // The process lifecycle's observer as the app registers it (each extra start of the test
        // host adds one over an older container, which would clear the shared stamps first).
        val observer = AppLifecycleObserver().apply { sessionHolder = container }
        fun away(seconds: Long) {
            observer.onStopped(null)
            ShadowSystemClock.advanceBy(Duration.ofSeconds(seconds))
            observer.onStarted(null)
        }
        away(20)
        assertTrue(container.unlocked.value)
        away(90)
        waitFor("Synapse Ctrl is locked")
        compose.onNodeWithText("PIN").performTextInput("135790")
        compose.onNodeWithText("Unlock").performClick()
        waitFor("Lock with a PIN")
    }

    @Test
    fun lockTurnedOnInThisRunClosesAtOnce() {
        Launch.start(homeserver)
        runBlocking { container.settings.save { it.copy(settings = SharingPolicy.IMMEDIATELY) } }
        compose.waitUntil(10_000) { container.settings.state!!.value.settings == SharingPolicy.IMMEDIATELY }
        turnOn("135790")
        // Away and back: the lock turned on in this run closes the app at once.
        AppLifecycleObserver().apply { sessionHolder = container }.apply { onStopped(null); onStarted(null) }
        waitFor("Synapse Ctrl is locked")
        compose.onNodeWithText("PIN").performTextInput("135790")
        compose.onNodeWithText("Unlock").performClick()
        waitFor("Lock with a PIN")
    }
}
