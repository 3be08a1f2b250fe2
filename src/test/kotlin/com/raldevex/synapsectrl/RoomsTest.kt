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

/** The Rooms tab: the stand-in's rooms, a search, a room's detail with its members, and blocking it (confirmed). */
@RunWith(RobolectricTestRunner::class)
class RoomsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsSearchesOpensAndBlocksARoom() {
        Launch.start(homeserver)
        val roomsTab = hasText("Rooms") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        compose.waitUntil(10_000) { compose.onAllNodes(roomsTab).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(roomsTab).performClick()
        compose.waitUntil(10_000) { shown("General") && shown("Random") && shown("Old project") }
        compose.onNode(hasSetTextAction()).performTextInput("Rand")
        compose.waitUntil(10_000) { shown("Random") && !shown("General") }
        compose.onNodeWithText("Random").performClick()
        compose.waitUntil(10_000) { shown("!random:example.org") && shown("@bob:example.org") && shown("Block room") }
        compose.onNodeWithText("Block room").performScrollTo().performClick()
        compose.onNodeWithText("Block").performClick()
        compose.waitUntil(10_000) { "!random:example.org" in homeserver.blockedRooms && shown("Room blocked") }
        assertEquals("@admin:example.org", homeserver.blockedRooms["!random:example.org"])
    }
}
