/*
 * Drives the add-server form of a first run through Compose under Robolectric, against a
 * Homeserver that the @After method stops after each test. Each test launches the app with no
 * saved servers and fills in the form. It then waits for text that appears once sign-in and the
 * admin check finish. Finally it checks the screen and either the server repository or the tokens
 * the Homeserver recorded.
 */
package com.raldevex.synapsectrl

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/** The add-server form of a first run: sign in, the admin check, saving. */
@RunWith(RobolectricTestRunner::class)
class AddServerTest {
    /**
     * The rule is empty because Launch.start opens the activity through ActivityScenario, so the
     * rule only finds and drives its nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    private fun signIn(user: String, password: String) {
        Launch.start(null)
        // homeserver.start() returns the address typed here, so the server starts only when a test
        // fills in the form.
        compose.onNodeWithText("Server address").performTextInput(homeserver.start())
        compose.onNodeWithText("User name").performTextInput(user)
        compose.onNodeWithText("Password").performTextInput(password)
        // Plain HTTP is turned on and Allow is pressed before Sign in is reached.
        compose.onNodeWithText("Allow plain HTTP").performScrollTo().performClick()
        compose.onNodeWithText("Allow").performClick()
        compose.onNodeWithText("Sign in").performScrollTo().performClick()
    }

    /**
     * Matches on a substring with a 10 second limit; waitUntil throws on timeout, which fails the
     * test.
     */
    private fun waitFor(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun assertNothingSaved() {
        compose.onNodeWithText("Save server").assertDoesNotExist()
        // Checks both the screen and the repository: there is no Save server button and the server
        // list is empty.
        assertTrue(Launch.app().container.serverRepository.serverFlow.value.isEmpty())
    }

    @Test
    fun adminSignsInAndTheServerIsSavedAndActive() {
        signIn("admin", "adminpass")
        waitFor("Server admin confirmed")
        compose.onNodeWithText("@admin:example.org").assertExists()
        compose.onNodeWithText("Save server").performScrollTo().performClick()
        // Exactly two nodes reading Overview are taken as the sign that saving has moved on to the
        // server's screen.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Overview").fetchSemanticsNodes().size == 2 }
        compose.onNode(hasText("Reports") and hasClickAction()).assertExists()
        val repository = Launch.app().container.serverRepository
        // single() also fails if the form saved more than one server.
        val server = repository.serverFlow.value.single()
        assertEquals("@admin:example.org", server.userId)
        assertEquals(server.id, repository.activeIdFlow.value)
        // The token from sign-in is kept for the saved server.
        assertTrue(repository.serverInfo(server.id).token.isNotEmpty())
    }

    @Test
    fun wrongPasswordShowsItsErrorAndSavesNothing() {
        signIn("admin", "wrong")
        waitFor("Wrong user name or password")
        assertNothingSaved()
    }

    @Test
    fun nonAdminShowsItsErrorAndSavesNothing() {
        signIn("alice", "alicepass")
        waitFor("This account is not a server admin")
        assertNothingSaved()
    }

    /** A pasted token that fails the admin check is left signed in: the form made no session of its own. */
    @Test
    fun nonAdminTokenIsNotLoggedOut() {
        Launch.start(null)
        // The Homeserver issues this @alice token directly, so the form only pastes it and never
        // signs in with a password.
        val token = homeserver.tokenFor("@alice:example.org")
        compose.onNodeWithText("Server address").performTextInput(homeserver.start())
        compose.onNodeWithText("With access token").performClick()
        compose.onNodeWithText("Access token").performTextInput(token)
        compose.onNodeWithText("Allow plain HTTP").performScrollTo().performClick()
        compose.onNodeWithText("Allow").performClick()
        compose.onNodeWithText("Sign in").performScrollTo().performClick()
        waitFor("This account is not a server admin")
        // The token must still be known to the Homeserver and absent from its logged-out set.
        assertTrue(token in homeserver.accessTokens && token !in homeserver.loggedOutTokens)
    }
}
