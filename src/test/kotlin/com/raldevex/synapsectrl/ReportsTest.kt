package com.raldevex.synapsectrl

import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver

/**
 * The Reports tab: the stand-in's event and user reports (alice reported twice); an event report opens, its room
 * opens from it, and deleting it (confirmed) removes it.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun listsReportsAndDeletesAnEventReport() {
        Launch.start(homeserver, "com.raldevex.synapsectrl.REPORTS")
        compose.waitUntil(5_000) { shown("Spam") }
        compose.onNodeWithText("Offensive").assertExists()
        // Rows are keyed (e<report id>, u<report id>): the user reports come after the event reports.
        // The user reports load after the event reports.
        compose.waitUntil(5_000) { runCatching { compose.onNode(hasScrollToKeyAction()).performScrollToKey("u1") }.isSuccess }
        compose.onNodeWithText("Sends spam").assertExists()
        compose.onNode(hasScrollToKeyAction()).performScrollToKey("e1")
        compose.onNodeWithText("Spam").performClick()
        compose.waitUntil(5_000) { shown("Report 1") && shown("Delete report") }
        // EventReportScreen's cards: the report (reporter), the reported event (its sender), the body.
        compose.onNodeWithText("@alice:example.org").assertExists()
        compose.onNodeWithText("@bob:example.org").assertExists()
        compose.onNodeWithText("Buy cheap watches at example.net").assertExists()
        compose.onNodeWithText("Delete report").performScrollTo().performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(15_000) { 1L !in homeserver.eventReports && shown("Offensive") && !shown("Spam") }
        assertFalse(homeserver.eventReports.containsKey(1L))
    }

    @Test
    fun opensTheRoomOfAnEventReport() {
        Launch.start(homeserver, "com.raldevex.synapsectrl.REPORTS")
        compose.waitUntil(5_000) { shown("Spam") }
        compose.onNodeWithText("Spam").performClick()
        compose.waitUntil(5_000) { shown("Report 1") && shown("General") }
        compose.onNodeWithText("General").performScrollTo().performClick()
        compose.waitUntil(10_000) { shown("!general:example.org") }
    }

    /** A user report's Open user opens the reported account (target_user_id), not the reporter. */
    @Test
    fun opensTheReportedUser() {
        Launch.start(homeserver, "com.raldevex.synapsectrl.REPORTS")
        compose.waitUntil(5_000) { runCatching { compose.onNode(hasScrollToKeyAction()).performScrollToKey("u2") }.isSuccess }
        compose.onNodeWithText("Impersonates me").performClick()
        compose.onNodeWithText("Open user").performClick()
        compose.waitUntil(10_000) { shown("@carol:example.org") }
    }

    /** A user report's actions are ReportsAndTokensContent type 1: Delete report, confirmed, removes it. */
    @Test
    fun deletesAUserReportFromItsActions() {
        Launch.start(homeserver, "com.raldevex.synapsectrl.REPORTS")
        compose.waitUntil(5_000) { runCatching { compose.onNode(hasScrollToKeyAction()).performScrollToKey("u1") }.isSuccess }
        compose.onNodeWithText("Sends spam").performClick()
        compose.waitUntil(5_000) { shown("Open user") && shown("Delete report") }
        compose.onNodeWithText("Delete report").performClick()
        compose.onNodeWithText("Delete").performClick()
        compose.waitUntil(10_000) { 1L !in homeserver.userReports && !shown("Sends spam") }
    }
}
