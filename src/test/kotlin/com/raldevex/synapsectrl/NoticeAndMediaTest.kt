/*
 * Runs three flows against a local Homeserver. One sends a server notice from a user's screen,
 * with an empty message refused first. Another quarantines alice's cat.png and then undoes it. The
 * last attempts a quarantine after the server has gone away. openAliceFiles is the shared path for
 * the last two, from launch through the Media tab to alice's file list. The tests check both the
 * screen text and the Homeserver's own rooms and media maps.
 */
package com.raldevex.synapsectrl

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/** Two user jobs from the start: a server notice to a user, and a user's media quarantined and released by undo. */
@RunWith(RobolectricTestRunner::class)
class NoticeAndMediaTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    /**
     * Substring match, so a row only has to contain the text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** From the start, the Media tab, then alice's files. */
    private fun openAliceFiles() {
        Launch.start(homeserver)
        // The SelectableGroup ancestor tells the bar tab apart from the overview's Media tile,
        // which carries the same text.
        val tab = hasText("Media") and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.SelectableGroup))
        compose.waitUntil(5_000) { compose.onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(tab).performClick()
        compose.waitUntil(5_000) { shown("@alice:example.org · Files: 3") }
        // Scrolls alice's row into view before clicking it, so her file list opens.
        compose.onNodeWithText("@alice:example.org · Files: 3", substring = true).performScrollTo().performClick()
        // Once "cat.png" shows, the list has loaded; both callers click that file next.
        compose.waitUntil(5_000) { shown("cat.png") }
    }

    @Test
    fun sendsNoticeAndRefusesEmptyMessage() {
        // From the Users tab (the launcher shortcut), alice's screen, its "Send server notice" row.
        Launch.start(homeserver, "com.raldevex.synapsectrl.USERS")
        compose.waitUntil(5_000) { shown("@alice:example.org") }
        compose.onNodeWithText("@alice:example.org", substring = true).performClick()
        compose.waitUntil(5_000) { shown("Send server notice") }
        compose.onNodeWithText("Send server notice").performScrollTo().performClick()
        compose.waitUntil(5_000) { shown("Recipient (user ID)") }
        // Send is pressed while the message is still empty, so the "Enter a message" refusal must
        // appear before any notice is sent.
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(5_000) { shown("Enter a message") }
        // hasSetTextAction picks the editable Message field over any other node with that text.
        compose.onNode(hasSetTextAction() and hasText("Message")).performTextInput("Maintenance tonight")
        compose.onNodeWithText("Send").performClick()
        compose.waitUntil(5_000) { shown("Notice sent") }
        // The notice is expected in the Homeserver room "!notices_alice:example.org"; getValue
        // throws if that room was never created, which fails the test.
        val room = homeserver.rooms.getValue("!notices_alice:example.org")
        // Timeline entries are checked by their string form, so the message only has to appear
        // somewhere in one event.
        assertTrue(room.timeline.any { it.toString().contains("Maintenance tonight") })
    }

    @Test
    fun quarantinesUserFileThenUndoes() {
        openAliceFiles()
        compose.onNodeWithText("cat.png").performClick()
        compose.onNodeWithText("Quarantine").performClick()
        compose.waitUntil(5_000) { shown("Media quarantined") }
        // The server's record for alicecat must now carry a quarantinedBy value.
        assertTrue(homeserver.media.getValue("alicecat").quarantinedBy != null)
        compose.onNodeWithText("Undo").performClick()
        // Undo counts as done only once the server clears quarantinedBy; the next wait then also
        // needs the mark gone from the screen.
        compose.waitUntil(5_000) { homeserver.media.getValue("alicecat").quarantinedBy == null }
        // The match is case-sensitive, so the lowercase "Media quarantined" message does not count
        // as a match here.
        compose.waitUntil(5_000) { !shown("Quarantined") }
    }

    @Test
    fun aFailedQuarantineEndsItsProgress() {
        openAliceFiles()
        // Stopping the Homeserver after the list has loaded makes the quarantine request fail
        // while the file list is still on screen.
        homeserver.stop()
        compose.onNodeWithText("cat.png").performClick()
        compose.onNodeWithText("Quarantine").performClick()
        compose.waitUntil(10_000) { shown("Could not reach") }
        // After the failure shows, no indeterminate progress bar may remain, so the failure path
        // must end the progress state too.
        compose.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertDoesNotExist()
    }
}
