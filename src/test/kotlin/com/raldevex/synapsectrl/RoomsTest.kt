/*
 * Drives the Rooms tab against a Homeserver. One test lists rooms, searches, opens a room and
 * blocks it. Others purge a room's history, delete a room, and remove its local members from the
 * room's screen. openRoom is the shared path for those three, from launch to a room's detail
 * screen, which is ready once "Delete room" shows. Each test then checks the Homeserver's
 * blockedRooms, purges, deletes or room memberships as well as the screen.
 */
package com.raldevex.synapsectrl

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/**
 * The Rooms tab: the stand-in's rooms, a search, a room's detail with its members, and blocking it (confirmed);
 * a history purge and a deletion show their status, read by their ids; the local members are removed.
 */
@RunWith(RobolectricTestRunner::class)
class RoomsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    /**
     * Exact-text match, so "Random" does not match a longer text that contains it.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsSearchesOpensAndBlocksARoom() {
        Launch.start(homeserver)
        // Matching Role.Tab as well picks the tab itself among any nodes showing "Rooms".
        val roomsTab = hasText("Rooms") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        compose.waitUntil(10_000) { compose.onAllNodes(roomsTab).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(roomsTab).performClick()
        compose.waitUntil(10_000) { shown("General") && shown("Random") && shown("Old project") }
        // hasSetTextAction alone picks the search field; onNode needs it to be the only editable
        // node on the list screen.
        compose.onNode(hasSetTextAction()).performTextInput("Rand")
        // "Rand" keeps Random and drops General, which shows that the filter applies.
        compose.waitUntil(10_000) { shown("Random") && !shown("General") }
        compose.onNodeWithText("Random").performClick()
        compose.waitUntil(10_000) { shown("!random:example.org") && shown("@bob:example.org") && shown("Block room") }
        compose.onNodeWithText("Block room").performScrollTo().performClick()
        compose.onNodeWithText("Block").performClick()
        compose.waitUntil(10_000) { "!random:example.org" in homeserver.blockedRooms && shown("Room blocked") }
        // blockedRooms maps a room id to the user who blocked it, here the signed-in admin.
        assertEquals("@admin:example.org", homeserver.blockedRooms["!random:example.org"])
    }

    private fun openRoom(name: String) {
        Launch.start(homeserver)
        val roomsTab = hasText("Rooms") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        compose.waitUntil(10_000) { compose.onAllNodes(roomsTab).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(roomsTab).performClick()
        compose.waitUntil(10_000) { shown(name) }
        compose.onNodeWithText(name).performClick()
        compose.waitUntil(10_000) { shown("Delete room") }
    }

    @Test
    fun purgesHistoryAndShowsItsStatus() {
        openRoom("General")
        compose.onNodeWithText("Purge history").performScrollTo().performClick()
        // The purge dialog wants the room's name typed to confirm; "General" matches the name
        // passed to openRoom.
        compose.onNode(hasSetTextAction() and hasText("Type General to confirm")).performTextInput("General")
        compose.onNodeWithText("Purge").performClick()
        compose.waitUntil(10_000) { shown("History purged") }
        // single(): exactly one purge is recorded, and its id must match the one the screen shows.
        val purgeId = homeserver.purges.keys.single()
        compose.onNodeWithText("Purge id: $purgeId").assertExists()
        compose.onNodeWithText("Done").performClick()
        compose.waitUntil(10_000) { !shown("History purged") }
    }

    @Test
    fun deletesARoomAndShowsItsStatus() {
        openRoom("Random")
        compose.onNodeWithText("Delete room").performScrollTo().performClick()
        compose.onNodeWithText("Delete").performClick()
        // The id can be read only once the server has recorded the delete; the && skips
        // keys.single(), which would throw on an empty map.
        compose.waitUntil(10_000) { homeserver.deletes.isNotEmpty() && shown("Delete id: ${homeserver.deletes.keys.single()}") }
        // The status must report two members removed from Random.
        compose.waitUntil(10_000) { shown("2 members removed") }
        compose.onNodeWithText("Done").performClick()
        // Done returns to the list, where the deleted room no longer shows.
        compose.waitUntil(10_000) { shown("General") && !shown("Random") }
    }

    @Test
    fun removesTheLocalMembers() {
        openRoom("General")
        compose.onNodeWithText("Remove from room").performScrollTo().performClick()
        compose.onNodeWithText("Remove").performClick()
        val room = homeserver.rooms.getValue("!general:example.org")
        // alice, bob and carol must all reach "leave", while @admin:example.org stays "join".
        compose.waitUntil(10_000) { listOf("@alice:example.org", "@bob:example.org", "@carol:example.org").all { room.membership(it) == "leave" } }
        assertEquals("join", room.membership("@admin:example.org"))
    }
}
