package com.raldevex.synapsectrl

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.raldevex.synapsectrl.data.server.Server
import kotlinx.serialization.builtins.ListSerializer
import org.robolectric.Robolectric
import stubs.AndroidKeyStoreProvider
import stubs.Homeserver
import unnamed.AppJson

/** Starts the app as a previous run left it: the saved servers (signed in as the admin), then MainActivity. */
object Launch {
    fun app(): SynapseCtrlApp = ApplicationProvider.getApplicationContext()

    /**
     * [before] runs on the started app before MainActivity; the app then starts again over what it left.
     * With [second], a second server "hs2" on the same homeserver, signed in as @alice, is saved after "hs".
     */
    fun start(
        homeserver: Homeserver?, action: String? = null, second: Boolean = false, before: ((SynapseCtrlApp) -> Unit)? = null,
    ): ActivityScenario<MainActivity> {
        AndroidKeyStoreProvider.install()
        // WorkManager for the background check, as work-testing sets it up (the start then finds it ready).
        WorkManagerTestInitHelper.initializeTestWorkManager(app(), Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // The host runs no content providers: start androidx startup (the process lifecycle) as Android does.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.raldevex.synapsectrl.androidx-startup")
        val app = app()
        val prefs = app.getSharedPreferences("servers", Context.MODE_PRIVATE).edit().clear()
        if (homeserver != null) {
            val url = homeserver.start()
            // The health checks' https: through the stand-in's proxy, trusting its certificate.
            homeserver.httpsSettings().forEach(System::setProperty)
            val server = Server(id = "hs", baseUrl = url, name = "example.org", userId = "@admin:example.org")
            val servers = listOf(server) + if (second) listOf(Server(id = "hs2", baseUrl = url, name = "example.org", userId = "@alice:example.org")) else emptyList()
            prefs.putString("servers", AppJson.encodeToString(ListSerializer(Server.serializer()), servers))
                .putString("active", server.id)
            for (s in servers) prefs.putString("token_${s.id}", homeserver.tokenFor(s.userId))
        }
        prefs.commit()
        app.onCreate()
        if (before != null) {
            before(app)
            app.onCreate()
        }
        return ActivityScenario.launch(Intent(app, MainActivity::class.java).setAction(action))
    }

    /** Opens the overview's quick action [row] once the overview has loaded (its rows move as it loads). */
    fun openFromOverview(compose: ComposeTestRule, homeserver: Homeserver, row: String) {
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Synapse ${homeserver.serverVersion}").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(row))
        compose.onNodeWithText(row).performClick()
    }
}
