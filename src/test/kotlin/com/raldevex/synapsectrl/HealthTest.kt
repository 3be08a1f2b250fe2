/*
 * Runs the Server health screen end to end. The app is launched signed in to the Homeserver and
 * each check's row is awaited. The Homeserver is then given an RTC focus, and a second run must
 * turn the failed call check to OK.
 */
package com.raldevex.synapsectrl

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/** The overview's health checks run against the stand-in's https side. */
@RunWith(RobolectricTestRunner::class)
class HealthTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Uses a 30 second limit, longer than the 10 seconds used elsewhere.
     */
    private fun waitFor(text: String) = compose.waitUntil(30_000) { shows(text) }

    @Test
    fun checksPassAndFailThenRunAgain() {
        Launch.start(homeserver)
        Launch.openFromOverview(compose, homeserver, "Server health")
        waitFor("Client discovery (.well-known): OK")
        waitFor("Federation: OK")
        waitFor("Large requests: OK")
        // The stand-in names no LiveKit focus: the call check fails as the code reports it.
        waitFor("Calls (LiveKit service): Failed")
        assert(shows("org.matrix.msc4143.rtc_foci missing"))

        // From here on the Homeserver advertises a focus URL under rtc. plus its server name,
        // which the next run of the checks picks up.
        homeserver.rtcFocus = "https://rtc.${homeserver.serverName}/livekit/jwt"
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Check again"))
        compose.onNodeWithText("Check again").performClick()
        // Scrolls back to the Server health text before the rerun's result is awaited.
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Server health"))
        waitFor("Calls (LiveKit service): OK")
    }
}
