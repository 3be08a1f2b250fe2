/*
 * Drives the user screen under Robolectric. Each test starts the app on the Users shortcut against
 * its own Homeserver, opens @alice:example.org and works the screen through Compose semantics. It
 * then polls the Homeserver's own record of alice (display name, admin flag, rate limit, devices,
 * threepids, password, deactivation) until the change lands. openAlice must run before any tap,
 * since it waits for the Profile section. The shown, tap and confirm helpers hide the node
 * lookups.
 */
package com.raldevex.synapsectrl

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
    /**
     * JUnit 4 builds a new instance for each test, so every test gets a fresh Homeserver and
     * nothing carries over between tests.
     */
    private val homeserver = Homeserver()
    /**
     * A getter, not a stored value: each read looks alice up again, so waits see the current
     * record, and getValue throws while alice is absent from the map.
     */
    private val alice get() = homeserver.users.getValue("@alice:example.org")

    @After
    fun stop() = homeserver.stop()

    /**
     * Matches whole texts only. fetchSemanticsNodes returns an empty list rather than failing on
     * zero matches, unlike onNodeWithText, so this can serve as a waitUntil condition.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /**
     * Returns what Launch.start returns; deactivateRefusesAMistypedUserId keeps it to press Back
     * later.
     */
    private fun openAlice() = Launch.start(homeserver, "com.raldevex.synapsectrl.USERS").also {
        compose.waitUntil(10_000) { shown("@alice:example.org") }
        compose.onNodeWithText("@alice:example.org").performClick()
        compose.waitUntil(10_000) { shown("Profile") }
    }

    /** Taps the row showing [text] (by its click action: a snackbar may lie over it). */
    private fun tap(text: String) {
        // performScrollTo first brings rows below the fold into view. The OnClick action then
        // fires on the node itself, whereas performClick would inject a touch at the row's
        // position.
        compose.onNodeWithText(text).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Confirms the open dialog with its button [label] (the dialog's own node, not the row behind it). */
    private fun confirm(label: String) {
        // Screen rows and dialog buttons can share a label, such as "Reset password" or
        // "Deactivate account". Requiring a click action drops plain texts such as titles, and
        // onLast takes the last match in tree order.
        compose.onAllNodes(hasText(label) and hasClickAction()).onLast().performClick()
    }

    @Test
    fun accountActionsReachTheServer() {
        openAlice()
        // The display name: its profile row opens the text dialog.
        compose.onNodeWithText("Display name").performClick()
        // Only one editable field exists at this point; onNode fails on more than one match.
        compose.onNode(hasSetTextAction()).performTextReplacement("Alice Cooper")
        confirm("OK")
        compose.waitUntil(10_000) { alice.displayname == "Alice Cooper" }
        // A switch asks first: server admin.
        tap("Server admin")
        // The question already carries the new name, so the screen has reloaded after the rename
        // before the admin switch is used.
        compose.waitUntil(5_000) { shown("Make Alice Cooper a server admin?") }
        confirm("Make admin")
        compose.waitUntil(10_000) { alice.admin }
        // A rate limit override: 5 messages a second, bursts of 20.
        tap("Rate limit override")
        // Waiting for exactly two fields makes the indices below stable: [0] gets the per-second
        // count and [1] the burst, matching the pair 5L to 20L checked below.
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("5")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("20")
        confirm("Save")
        compose.waitUntil(10_000) { alice.rateLimit == 5L to 20L }
        // One device logged out.
        tap("Alice's phone")
        compose.waitUntil(5_000) { shown("Log out Alice's phone?") }
        confirm("Log out")
        // Only ALICEPHONE goes; the check on ALICELAPTOP shows that the logout targeted one
        // device.
        compose.waitUntil(10_000) { "ALICEPHONE" !in alice.devices }
        assertTrue("ALICELAPTOP" in alice.devices)
    }

    @Test
    fun threepidsEditorAddsAnEmail() {
        openAlice()
        tap("E-mails and phones")
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("alice@work.example")
        confirm("Add")
        // The editor summarises the pending changes before OK sends them: one address added, none
        // removed.
        compose.waitUntil(5_000) { shown("1 added, 0 removed") }
        confirm("OK")
        // The existing address stays first and the new one follows it.
        compose.waitUntil(10_000) { alice.threepids.map { it.address } == listOf("alice@example.org", "alice@work.example") }
    }

    @Test
    fun passwordDevicesMediaAndRedaction() {
        openAlice()
        tap("Reset password")
        compose.waitUntil(5_000) { shown("Set a new password for @alice:example.org.") }
        compose.onNode(hasSetTextAction()).performTextReplacement("new-alice-pass")
        // Its devices stay: the dialog's "log out too" box is cleared.
        compose.onNodeWithText("Log out all devices too").performClick()
        confirm("Reset password")
        compose.waitUntil(10_000) { alice.password == "new-alice-pass" }
        // The device still being there shows that the cleared box kept alice's devices.
        assertTrue("ALICELAPTOP" in alice.devices)
        tap("Log out all devices")
        // The count comes from alice's devices, which the reset above left in place.
        compose.waitUntil(5_000) { shown("2 devices will be logged out.") }
        confirm("Log out all devices")
        compose.waitUntil(10_000) { alice.devices.isEmpty() }
        tap("Quarantine media")
        confirm("Quarantine")
        // The list is taken once, before the wait. The wait passes only if quarantinedBy gets set
        // on these same objects, and an empty list would pass at once.
        val media = homeserver.media.values.filter { it.userId == alice.userId }
        compose.waitUntil(10_000) { media.all { it.quarantinedBy != null } }
        tap("Redact events")
        // A substring match, since the message holds more than this phrase.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("will be removed", substring = true).fetchSemanticsNodes().isNotEmpty() }
        confirm("Redact")
        compose.waitUntil(10_000) { shown("All events redacted") }
    }

    @Test
    fun sessionsListTheConnections() {
        openAlice()
        tap("Sessions")
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Element Android/1.6", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(compose.onAllNodes(hasText("192.0.2.11", substring = true)).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun deactivateRefusesAMistypedUserId() {
        val scenario = openAlice()
        tap("Deactivate account")
        compose.waitUntil(5_000) { shown("Deactivate Alice?") }
        // A different domain, .com for .org, keeps the confirm button disabled. It is enabled only
        // once the field matches the user id typed below.
        compose.onNode(hasSetTextAction()).performTextInput("@alice:example.com")
        compose.onAllNodes(hasText("Deactivate account") and hasClickAction()).onLast().assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement("@alice:example.org")
        confirm("Deactivate account")
        compose.waitUntil(10_000) { alice.deactivated }
        // Deactivation alone leaves the erased flag unset.
        assertFalse(alice.erased)
        // Reactivating sets a new password.
        compose.waitUntil(10_000) { shown("Reactivate account") }
        tap("Reactivate account")
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("alice-again")
        compose.onAllNodes(hasText("Reactivate account") and hasClickAction()).onLast().performClick()
        compose.waitUntil(10_000) { !alice.deactivated && alice.password == "alice-again" }
        // The same screen reloads in place: its message shows, the tag goes, and Back leaves the user.
        compose.waitUntil(10_000) { shown("Account reactivated") && !shown("DEACTIVATED") }
        // A single Back reaching the list, with Profile gone, shows that the reload did not stack
        // a second user screen.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(5_000) { shown("Search by name") && !shown("Profile") }
    }

    @Test
    fun aUserTheServerLacksShowsRetry() {
        // Not openAlice: alice has to vanish between the list read and the click.
        Launch.start(homeserver, "com.raldevex.synapsectrl.USERS")
        compose.waitUntil(10_000) { shown("@alice:example.org") }
        // Deleted on the server after the list was read: each read of the user fails with 404.
        val gone = synchronized(homeserver) { homeserver.users.remove("@alice:example.org")!! }
        compose.onNodeWithText("@alice:example.org").performClick()
        compose.waitUntil(10_000) { shown("User not found") && shown("Retry") }
        // Puts back the same record, so Retry finds the user again.
        synchronized(homeserver) { homeserver.users["@alice:example.org"] = gone }
        compose.onNodeWithText("Retry").performClick()
        compose.waitUntil(10_000) { shown("Profile") }
    }

    @Test
    fun rateLimitShowsNoOverrideOnceRemoved() {
        // Set before launch, so the screen's first read already shows the override.
        alice.rateLimit = 5L to 20L
        openAlice()
        // The pair 5L to 20L is shown as 5 messages per second with bursts of 20.
        compose.onNodeWithText("5 messages per second, bursts of 20").assertExists()
        tap("Rate limit override")
        compose.onNodeWithContentDescription("Remove").performClick()
        // No confirm follows the Remove click, yet the override is cleared on the server and the
        // row reads No override.
        compose.waitUntil(10_000) { alice.rateLimit == null && shown("No override") }
    }
}
