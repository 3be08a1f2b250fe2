package com.raldevex.synapsectrl

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.WindowManager
import com.raldevex.synapsectrl.ui.nav.SettingsRoute
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.Homeserver
import unnamed.MediaKind

/** Settings from the overview's quick actions: read-only mode, a privacy switch (the window follows it), and the notification settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()
    private val container get() = Launch.app().container

    @After
    fun stop() = homeserver.stop()

    /** The backup's work runs on the main looper (its toasts need it); the test thread is that looper's. */
    private fun mainIdle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun settingsAndNotifications() {
        val scenario = Launch.start(homeserver)
        fun secure(): Boolean {
            var on = false
            scenario.onActivity { on = it.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
            return on
        }
        // The start hides the screen; the stored switch (off) shows it again.
        compose.waitUntil(10_000) { !secure() }
        Launch.openFromOverview(compose, homeserver, "Settings")
        compose.waitUntil(5_000) { shown("Read-only mode") }
        compose.onNodeWithText("Servers").assertExists()

        compose.onNodeWithText("Read-only mode").performClick()
        compose.waitUntil(5_000) { container.serverRepository.serverFlow.value.first { it.id == "hs" }.readOnly }

        compose.onNodeWithText("Block screenshots").performScrollTo().performClick()
        compose.waitUntil(5_000) { container.settings.state!!.value.hideScreenshots && secure() }

        compose.onNodeWithText("Notifications").performScrollTo().performClick()
        compose.waitUntil(5_000) { shown("Background checks") }
        compose.onNodeWithText("Background checks").performClick()
        compose.waitUntil(5_000) { container.notifications.configFlow!!.value.enabled && shown("Check every") }
        compose.onNodeWithText("Reports").performScrollTo().performClick()
        compose.waitUntil(5_000) { MediaKind.REPORTS !in container.notifications.configFlow!!.value.enabledKinds }
    }

    /** A backup saved to a file holds the settings; restoring an edited one brings its interval back. */
    @Test
    fun backupSaveAndRestore() {
        val scenario = Launch.start(homeserver)
        container.navigation.value = SettingsRoute.INSTANCE
        compose.waitUntil(5_000) { shown("Save a backup") }
        val file = File.createTempFile("backup", ".json")
        fun pick(row: String) {
            compose.onNodeWithText(row).performScrollTo().performClick()
            compose.waitForIdle()
            scenario.onActivity { activity ->
                val request = shadowOf(activity).nextStartedActivityForResult
                shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            }
        }
        pick("Save a backup")
        compose.waitUntil(5_000) { mainIdle(); file.readText().contains("\"app\":\"SynapseCtrl\"") }
        // The config store outlives a test in this host: the saved interval is whatever it holds now.
        val saved = container.notifications.configFlow!!.value.intervalMinutes
        assertTrue(file.readText().contains("\"intervalMinutes\":$saved"))
        val restored = if (saved == 60) 30 else 60
        file.writeText(file.readText().replace("\"intervalMinutes\":$saved", "\"intervalMinutes\":$restored"))
        pick("Restore a backup")
        compose.waitUntil(5_000) { mainIdle(); shown("Restore this backup?") }
        compose.onNodeWithText("Restore").performClick()
        compose.waitUntil(5_000) { mainIdle(); container.notifications.configFlow!!.value.intervalMinutes == restored }
    }
}
