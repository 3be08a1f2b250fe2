/*
 * Drives the app under Robolectric against a local stubs.Homeserver. It waits for the bottom-bar
 * Media tab, opens it, and checks the per-user file counts and their total. It then quarantines
 * one file by a typed mxc URI and waits for the confirmation. Each test makes its own Homeserver,
 * and stop() shuts it down afterwards.
 */
package com.raldevex.synapsectrl

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/** The Media tab: the stand-in's per-user media figures (alice 3 files, bob 1) and their totals. */
@RunWith(RobolectricTestRunner::class)
class MediaTest {
    /**
     * createEmptyComposeRule launches no activity of its own; Launch.start opens one, and the rule
     * then finds its composition.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    /**
     * Matches text that holds the given string anywhere; fetchSemanticsNodes gives an empty list
     * rather than failing, so this suits polling inside waitUntil.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun showsMediaByUser() {
        Launch.start(homeserver)
        // The tab, in the bottom bar (the overview has a "Media" tile too).
        val tab = hasText("Media") and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.SelectableGroup))
        // The wait comes before the click because onNode fails outright when the tab is not
        // composed yet, or when more than one node matches.
        compose.waitUntil(5_000) { compose.onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(tab).performClick()
        // The figures checked here and on the next lines add up: alice's 3 files plus bob's 1 give
        // the "4 files" total.
        compose.waitUntil(5_000) { shown("@alice:example.org · Files: 3") }
        compose.onNodeWithText("@bob:example.org · Files: 1", substring = true).assertExists()
        compose.onNodeWithText("4 files").assertExists()
        // Quarantine one of alice's files by its mxc URI.
        compose.onNodeWithText("Media (mxc URI or id)").performScrollTo().performTextInput("mxc://example.org/alicecat")
        // Requiring a click action as well as the text makes sure the node clicked is the
        // actionable Quarantine control.
        compose.onNode(hasText("Quarantine") and hasClickAction()).performScrollTo().performClick()
        compose.waitUntil(5_000) { shown("Media quarantined") }
    }
}
