package com.raldevex.synapsectrl

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performTextInput
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/** The Users tab: the stand-in's users, and a search by name narrows them. */
@RunWith(RobolectricTestRunner::class)
class UsersTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsUsersAndSearchNarrowsThem() {
        Launch.start(homeserver, "com.raldevex.synapsectrl.USERS")
        compose.waitUntil(5_000) { shown("@alice:example.org") }
        compose.onNodeWithText("@admin:example.org").assertExists()
        compose.waitUntil(5_000) { shown("5 users") }
        // Each row's device count (CoroutineTask 15) arrives after the list.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Admin · 2 devices", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The rows are keyed by user id: further users are a scroll away.
        compose.onNode(hasScrollToKeyAction()).performScrollToKey("@dave:example.org")
        compose.onNodeWithText("@dave:example.org").assertExists()
        compose.onNodeWithText("Search by name").performTextInput("ali")
        compose.waitUntil(10_000) { !shown("@dave:example.org") && shown("1 user") }
        compose.onNodeWithText("@admin:example.org").assertDoesNotExist()
        compose.onNodeWithText("@alice:example.org").assertExists()
    }

    @Test
    fun oneRetryLoadsOnceTheServerIsBack() {
        Launch.start(homeserver, "com.raldevex.synapsectrl.USERS")
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Admin · 2 devices", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The server goes away with the app's pooled connections; a search then fails.
        homeserver.stop()
        compose.onNodeWithText("Search by name").performTextInput("ali")
        compose.waitUntil(10_000) { shown("Retry") }
        // Back on its port (free again once the old socket is closed), one Retry loads the list.
        compose.waitUntil(10_000) { runCatching { homeserver.start(homeserver.port) }.isSuccess }
        compose.onNodeWithText("Retry").performClick()
        compose.waitUntil(10_000) { shown("1 user") }
    }

    @Test
    fun createdUserOpensInPlaceOfTheForm() {
        val scenario = Launch.start(homeserver)
        Launch.openFromOverview(compose, homeserver, "Create user")
        compose.onNodeWithText("User name").performTextInput("carla")
        compose.onNode(hasText("Create user") and hasClickAction()).performScrollTo().performClick()
        compose.waitUntil(10_000) { shown("Profile") }
        // Back returns to the overview, not to the form.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(5_000) { shown("Synapse ${homeserver.serverVersion}") && !shown("User name") }
    }
}
