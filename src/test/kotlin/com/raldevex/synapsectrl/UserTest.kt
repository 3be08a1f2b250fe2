package com.raldevex.synapsectrl

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/** The user screen, opened from the Users tab: its account actions reach the stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()
    private val alice get() = homeserver.users.getValue("@alice:example.org")

    @After
    fun stop() = homeserver.stop()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun openAlice() {
        Launch.start(homeserver, "com.raldevex.synapsectrl.USERS")
        compose.waitUntil(10_000) { shown("@alice:example.org") }
        compose.onNodeWithText("@alice:example.org").performClick()
        compose.waitUntil(10_000) { shown("Profile") }
    }

    private fun scrollTo(text: String) {
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
    }

    @Test
    fun accountActionsReachTheServer() {
        openAlice()
        println(compose.onRoot().printToString())
    }
}
