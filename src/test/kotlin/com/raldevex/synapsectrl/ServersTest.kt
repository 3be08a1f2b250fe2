/*
 * Works with two saved servers, which @Before sets up by calling Launch.start with second = true
 * and then opening the servers screen through the navigation state. One test switches the active
 * server. Another turns on read-only mode and proves that a session then refuses a POST with
 * ReadOnlyException. The last removes the active server, which must log its token out at the
 * Homeserver and make hs2 active. The repository getter reads the app container on each use, so it
 * follows the app launched in open().
 */
package com.raldevex.synapsectrl

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.raldevex.synapsectrl.ui.nav.ServersRoute
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver
import unnamed.ReadOnlyException
import unnamed.SynapseApiPath

/** The saved servers screen with two servers: "hs" (the admin, active) and "hs2" (alice). */
@RunWith(RobolectricTestRunner::class)
class ServersTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()
    private val repository get() = Launch.app().container.serverRepository

    @Before
    fun open() {
        Launch.start(homeserver, second = true)
        Launch.app().container.navigation.value = ServersRoute.INSTANCE
        // Both server rows must be on screen before any test runs.
        compose.onNodeWithText("Signed in as @admin:example.org", substring = true).assertExists()
        compose.onNodeWithText("Signed in as @alice:example.org", substring = true).assertExists()
    }

    @After
    fun stop() = homeserver.stop()

    @Test
    fun switchMakesTheOtherActive() {
        // onNodeWithText needs a single "Switch to this server" row, so only one server may offer
        // it.
        compose.onNodeWithText("Switch to this server").performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals("hs2", repository.activeIdFlow.value)
    }

    @Test
    fun readOnlyRefusesChanges() {
        // onFirst takes the first row; the check below expects that row's server to be hs.
        compose.onAllNodesWithText("Read-only mode").onFirst().performClick()
        compose.waitForIdle()
        assertTrue(repository.serverFlow.value.first { it.id == "hs" }.readOnly)
        // The session is built from the updated hs entry, so it carries the read-only flag.
        val session = Launch.app().container.sessionManager.sessionFor(repository.serverFlow.value.first { it.id == "hs" }, 0)
        assertThrows(ReadOnlyException::class.java) {
            // runBlocking runs the suspend post inside assertThrows; the refusal must arrive as
            // ReadOnlyException.
            runBlocking { session.api.post(SynapseApiPath.Admin(1), "users", "@bob:example.org", "shadow_ban") }
        }
    }

    @Test
    fun removeLogsOutAndForgets() {
        // The token is read before removal so the logout can then be found among loggedOutTokens.
        val token = homeserver.tokenFor("@admin:example.org")
        compose.onAllNodesWithText("Remove server").onFirst().performClick()
        compose.onNodeWithText("Remove").performClick()
        compose.waitUntil(5_000) { token in homeserver.loggedOutTokens }
        // The list is written before the next server is made active.
        compose.waitUntil(5_000) {
            // Both must hold together: no admin row remains and hs2 has become the active server.
            compose.onAllNodesWithText("@admin:example.org", substring = true).fetchSemanticsNodes().isEmpty() && repository.activeIdFlow.value == "hs2"
        }
    }
}
