/*
 * Checks what SynapseCtrlApp.onCreate builds from saved preferences. Each test writes the
 * "servers" preferences directly and calls onCreate again on the Robolectric application. It then
 * reads the container's server, active-id and session flows.
 */
package com.raldevex.synapsectrl

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.raldevex.synapsectrl.data.server.Server
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.ListSerializer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver
import unnamed.AppJson

/** SynapseCtrlApp.onCreate over what a previous run saved in the "servers" preferences. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val homeserver = Homeserver()
    private val app = ApplicationProvider.getApplicationContext<SynapseCtrlApp>()

    @After
    fun stop() = homeserver.stop()

    private fun start(servers: String?, active: String?, tokens: Map<String, String> = emptyMap()): SynapseCtrlApp {
        // The preferences are cleared and then committed synchronously before onCreate, so
        // onCreate reads only this test's entries; each token is stored under token_ plus the
        // server id.
        app.getSharedPreferences("servers", Context.MODE_PRIVATE).edit().clear()
            .putString("servers", servers).putString("active", active)
            .apply { tokens.forEach { (id, token) -> putString("token_$id", token) } }
            .commit()
        app.onCreate()
        return app
    }

    /**
     * Encodes the servers as the JSON list stored under "servers".
     */
    private fun saved(vararg servers: Server) = AppJson.encodeToString(ListSerializer(Server.serializer()), servers.toList())

    @Test
    fun savedServerGivesASessionThatReachesIt() = runBlocking {
        val url = homeserver.start()
        val server = Server(id = "hs", baseUrl = url, userId = "@admin:example.org")
        val app = start(saved(server), "hs", mapOf("hs" to homeserver.tokenFor("@admin:example.org")))
        val session = app.container.sessionManager.sessionFlow.value!!
        assertEquals(server, session.server)
        // whoami goes over HTTP to the Homeserver, which shows that the session's API reaches it
        // with the saved token.
        assertEquals("@admin:example.org", session.api.whoami().userId)
    }

    @Test
    fun corruptServerListStartsEmpty() {
        // With malformed JSON the list is empty and the active id "hs" is not kept, so no session
        // is made.
        val app = start("{not json", "hs")
        assertTrue(app.container.serverRepository.serverFlow.value.isEmpty())
        assertNull(app.container.serverRepository.activeIdFlow.value)
        assertNull(app.container.sessionManager.sessionFlow.value)
    }

    @Test
    fun unknownActiveIdFallsBackToFirstServer() {
        // The active id "gone" matches no saved server, so "a", the first in the list, becomes
        // active and gets the session.
        val app = start(saved(Server(id = "a", baseUrl = "https://a.example"), Server(id = "b", baseUrl = "https://b.example")), "gone")
        assertEquals("a", app.container.serverRepository.activeIdFlow.value)
        assertEquals("a", app.container.sessionManager.sessionFlow.value!!.server.id)
    }

    @Test
    fun notificationChannelsExist() {
        // No start() is called here: the channels come from the onCreate that Robolectric runs
        // when it sets up the application. Importances 4, 3 and 2 are NotificationManager's high,
        // default and low.
        val channels = app.getSystemService(NotificationManager::class.java)!!.notificationChannels.associate { it.id to it.importance }
        assertEquals(mapOf("critical" to 4, "warnings" to 3, "info" to 2), channels)
    }
}
