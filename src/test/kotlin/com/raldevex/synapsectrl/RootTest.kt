/*
 * Checks the root as the app opens. It covers a start with no saved server and one with a server
 * saved. It also covers a start behind a PIN lock, the create-user form reached by setting the
 * navigation state directly, and the Users shortcut intent. Launch.start takes null for a first
 * run, an optional intent action and a hook whose argument holds the app container. The tests
 * check screen text, and for user creation, the Homeserver's users map.
 */
package com.raldevex.synapsectrl

import androidx.compose.ui.test.assertIsSelected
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
import com.raldevex.synapsectrl.ui.nav.CreateUserRoute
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
        // null means no saved server, so the root must show "Add server" and no Users tab.
        Launch.start(null)
        compose.onNodeWithText("Add server").assertExists()
        compose.onNodeWithText("Users").assertDoesNotExist()
    }

    @Test
    fun savedServerOpensOverviewWithTabs() {
        Launch.start(homeserver)
        // Exactly two nodes show "Overview" once a server is saved.
        assertEquals(2, compose.onAllNodesWithText("Overview").fetchSemanticsNodes().size)
        compose.onNode(hasText("Reports") and hasClickAction()).assertExists()
    }

    @Test
    fun lockGateOpensWithTheRightPinOnly() {
        // The PIN is enrolled in the launch hook, so the gate is up from the start and the tabs
        // stay hidden.
        Launch.start(homeserver) { it.container.appLock.enrollPin("2468", ByteArray(32) { 7 }) }
        compose.onNodeWithText("Reports").assertDoesNotExist()
        // A wrong PIN goes in first: the gate must answer "Wrong PIN" and keep the tabs hidden.
        compose.onNodeWithText("PIN").performTextInput("1357")
        compose.onNodeWithText("Unlock").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Wrong PIN").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Reports").assertDoesNotExist()
        compose.onNodeWithText("PIN").performTextInput("2468")
        compose.onNodeWithText("Unlock").performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Reports").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun createUserFormMakesTheUser() {
        Launch.start(homeserver)
        // Setting the navigation state opens the form without tapping through the UI.
        Launch.app().container.navigation.value = CreateUserRoute.INSTANCE
        compose.onNodeWithText("User name").performTextInput("carla")
        compose.onNodeWithText("Display name").performTextInput("Carla")
        // Switches on the admin option, which is checked below through the user's admin flag.
        compose.onNodeWithText("Server admin").performScrollTo().performClick()
        compose.onNode(hasText("Create user") and hasClickAction()).performScrollTo().performClick()
        // The user name "carla" must become the account @carla:example.org on the Homeserver.
        compose.waitUntil(5_000) { "@carla:example.org" in homeserver.users }
        assertEquals("Carla", homeserver.users.getValue("@carla:example.org").displayname)
        assertTrue(homeserver.users.getValue("@carla:example.org").admin)
    }

    @Test
    fun usersShortcutLandsOnItsTab() {
        Launch.start(homeserver, "com.raldevex.synapsectrl.USERS")
        // The USERS action must land with the Users tab selected.
        compose.onNode(hasText("Users") and hasClickAction()).assertIsSelected()
    }
}
