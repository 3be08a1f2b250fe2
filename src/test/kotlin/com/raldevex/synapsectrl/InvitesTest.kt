/*
 * Tests two admin screens against the Homeserver's recorded state: registration tokens, opened by
 * the INVITE intent action, and federation destinations, opened from the overview. Each test acts
 * in the UI, then waits until both the Homeserver's maps and the screen reflect the change.
 */
package com.raldevex.synapsectrl

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/**
 * The INVITE shortcut opens the registration tokens with the create form; a created token exists on
 * the server. The overview's Federation row lists the destinations, failing first; a failing one is reset.
 */
@RunWith(RobolectricTestRunner::class)
class InvitesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    private fun shown(text: String, substring: Boolean = false) = compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsTokensAndCreatesOne() {
        Launch.start(homeserver, "com.raldevex.synapsectrl.INVITE")
        // welcome and onetime are tokens the Homeserver already holds; the label text shows that
        // the create form is open as well.
        compose.waitUntil(10_000) { shown("welcome") && shown("onetime") && shown("Token (blank for a random one)") }
        // hasSetTextAction picks the editable field, since hasText alone could also match other
        // nodes carrying the label.
        compose.onNode(hasSetTextAction() and hasText("Token (blank for a random one)")).performTextInput("party")
        compose.onNode(hasSetTextAction() and hasText("Uses allowed (blank for no limit)")).performTextInput("5")
        compose.onNodeWithText("Create").performClick()
        // Both the Homeserver's map and the on-screen list must show the new token.
        compose.waitUntil(10_000) { homeserver.registrationTokens.containsKey("party") && shown("party") }
        assertEquals(5, homeserver.registrationTokens.getValue("party").usesAllowed)
    }

    @Test
    fun listsFederationDestinationsAndResetsOne() {
        Launch.start(homeserver)
        Launch.openFromOverview(compose, homeserver, "Federation")
        // The Homeserver starts with two destinations, of which broken.example is failing, so the
        // summary reads 1 failing.
        compose.waitUntil(10_000) { shown("2 destinations, 1 failing") && shown("broken.example", substring = true) }
        compose.onNodeWithText("matrix.org", substring = true).assertExists()
        compose.onNodeWithText("broken.example", substring = true).performClick()
        compose.onNodeWithText("Reset").performClick()
        // Reset clears failureTs on the Homeserver, and the summary drops to 0 failing.
        compose.waitUntil(10_000) { homeserver.destinations.getValue("broken.example").failureTs == null && shown("2 destinations, 0 failing") }
        assertNull(homeserver.destinations.getValue("broken.example").failureTs)
    }
}
