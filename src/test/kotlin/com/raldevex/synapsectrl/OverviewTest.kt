/*
 * Checks the overview against figures read straight from the Homeserver: a user count that leaves
 * out guests, the room count, and the server version line. The second test launches with the
 * Homeserver stopped, so the first load fails and Retry shows. It then restarts the server on its
 * old port and expects Retry to load the figures.
 */
package com.raldevex.synapsectrl

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/** The overview (the start screen) loads the server's figures. */
@RunWith(RobolectricTestRunner::class)
class OverviewTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    /**
     * Exact match, unlike the substring helpers elsewhere, so "$users users" must be a node's
     * whole text.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun showsTheServersFigures() {
        // Guests are not counted: for example, four accounts with one guest expect "3 users".
        val users = homeserver.users.values.count { !it.isGuest }
        val rooms = homeserver.rooms.size
        Launch.start(homeserver)
        compose.waitUntil(10_000) { shows("$users users") }
        // The rooms stats tile and the hero's version line.
        compose.waitUntil(5_000) { shows(rooms.toString()) }
        compose.waitUntil(5_000) { shows("Synapse ${homeserver.serverVersion}") }
    }

    @Test
    fun failedLoadOffersRetryThatLoadsAgain() {
        // Stopping the Homeserver in the launch hook makes the first load fail, which brings up
        // Retry.
        Launch.start(homeserver) { homeserver.stop() }
        compose.waitUntil(10_000) { shows("Retry") }
        // The server is restarted on the same port as before, where the saved server points.
        homeserver.start(homeserver.port)
        compose.onNodeWithText("Retry").performClick()
        val users = homeserver.users.values.count { !it.isGuest }
        compose.waitUntil(10_000) { shows("$users users") }
    }
}
