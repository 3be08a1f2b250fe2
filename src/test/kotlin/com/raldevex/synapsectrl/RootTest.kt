package com.raldevex.synapsectrl

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/** MainActivity's root as the app starts. */
@RunWith(RobolectricTestRunner::class)
class RootTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    @Test
    fun firstRunLeadsToAddServer() {
        Launch.start(null)
        compose.onNodeWithText("Add server").assertExists()
        compose.onNodeWithText("Users").assertDoesNotExist()
    }

    @Test
    fun savedServerOpensOverviewWithTabs() {
        Launch.start(homeserver)
        assertEquals(2, compose.onAllNodesWithText("Overview").fetchSemanticsNodes().size)
        compose.onNodeWithText("Reports").assertExists()
    }

    @Test
    fun usersShortcutLandsOnItsTab() {
        Launch.start(homeserver, "com.raldevex.synapsectrl.USERS")
        compose.onNode(hasText("Users") and hasClickAction()).assertIsSelected()
    }
}
