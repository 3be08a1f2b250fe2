/*
 * Covers background notifications through WorkManager and NotifyWorker. The first test toggles
 * "Background checks" in Settings and reads the unique work named "notify". That work must be
 * enqueued at the configured interval, must come with a POST_NOTIFICATIONS request, and must be
 * cancelled when switched off. The other tests build NotifyWorker directly with force=true and
 * read the posted notifications from Robolectric's shadow NotificationManager. After a baseline
 * run, a new event report is posted once and not again, and a run with the Homeserver stopped
 * posts on the critical channel.
 */
package com.raldevex.synapsectrl

import android.Manifest
import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.raldevex.synapsectrl.data.notify.NotifyWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.Homeserver
import unnamed.MediaKind
import unnamed.NotifySettings

/** Background notifications: polling schedules NotifyWorker, and a run posts what is new. */
@RunWith(RobolectricTestRunner::class)
class NotifyTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val homeserver = Homeserver()

    @After
    fun stop() = homeserver.stop()

    /**
     * Blocks on the ListenableFuture; it is called inside waitUntil lambdas, so each poll reads
     * the current work list.
     */
    private fun work() = WorkManager.getInstance(Launch.app()).getWorkInfosForUniqueWork("notify").get()

    @Test
    fun pollingSchedulesTheCheckAtItsInterval() {
        val scenario = Launch.start(homeserver)
        Launch.openFromOverview(compose, homeserver, "Settings")
        compose.onNodeWithText("Notifications").performScrollTo().performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Background checks").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Background checks").performClick()
        compose.waitUntil(5_000) { work().any { it.state == WorkInfo.State.ENQUEUED } }
        // The expected period comes from whatever interval the config holds, so the test does not
        // depend on a stored value.
        val interval = Launch.app().container.notifications.configFlow!!.value.intervalMinutes
        // single() also proves that only one entry exists under "notify"; for example, a 15-minute
        // interval expects 900000 ms.
        assertEquals(TimeUnit.MINUTES.toMillis(interval.toLong()), work().single().periodicityInfo!!.repeatIntervalMillis)
        // Turning polling on asks for the notification permission.
        compose.waitUntil(5_000) {
            var asked = false
            // lastRequestedPermission is read on the activity through onActivity; it is null until
            // a request is made, hence the safe calls.
            scenario.onActivity { asked = shadowOf(it).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true }
            asked
        }

        compose.onNodeWithText("Background checks").performClick()
        // After the second click every "notify" entry must be CANCELLED; note that all{} is also
        // true on an empty list.
        compose.waitUntil(5_000) { work().all { it.state == WorkInfo.State.CANCELLED } }
    }

    @Test
    fun forcedRunPostsANewReportOnce() {
        Launch.start(homeserver)
        val app = Launch.app()
        // The permission is granted up front so that the worker's notifications can be posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Event reports on, whatever an earlier test left in the settings store.
        NotifySettings.setKind(app.container, MediaKind.REPORTS, true)
        compose.waitUntil(5_000) { MediaKind.REPORTS in app.container.notifications.configFlow!!.value.enabledKinds }
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val notifications = shadowOf(manager)
        // Builds a fresh NotifyWorker on each call, passes force=true as input data, and runs
        // doWork synchronously through runBlocking.
        fun run() = runBlocking {
            TestListenableWorkerBuilder.from(app, NotifyWorker::class.java).setInputData(workDataOf("force" to true)).build().doWork()
        }
        run() // the first run sees the server as it is
        // Clearing the notifications leaves only what the next run posts for the single() check.
        manager.cancelAll()

        // The new report takes the next id after the last one and copies its room, event and
        // users, so it differs only in id, time and reason.
        val last = homeserver.eventReports.values.last()
        homeserver.eventReports[last.id + 1] = Homeserver.EventReport(last.id + 1, System.currentTimeMillis(), last.roomId, last.eventId, last.userId, last.sender, "Abuse", -100)
        run()
        // single(): exactly one notification for one new report.
        val posted = notifications.allNotifications.single()
        assertEquals("warnings", posted.channelId)
        // "android.text" is the key of Notification.EXTRA_TEXT, the notification's body text.
        assertEquals("1 new event report to review", posted.extras.getString("android.text"))

        manager.cancelAll()
        // A third run with no further reports must post nothing, so the report seen in the second
        // run is not announced twice.
        run()
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun runWithTheServerDownPostsTheCriticalAlert() {
        Launch.start(homeserver)
        val app = Launch.app()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        NotifySettings.setKind(app.container, MediaKind.REPORTS, true)
        compose.waitUntil(5_000) { MediaKind.REPORTS in app.container.notifications.configFlow!!.value.enabledKinds }
        // Down: its health checks fail and its reports cannot be read.
        homeserver.stop()
        runBlocking { TestListenableWorkerBuilder.from(app, NotifyWorker::class.java).setInputData(workDataOf("force" to true)).build().doWork() }
        // single(): the critical alert is the only notification posted when the server is down.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        assertEquals("critical", posted.channelId)
    }
}
