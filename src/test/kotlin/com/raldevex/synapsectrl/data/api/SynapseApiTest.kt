/*
 * Runs SynapseApi and AdminApi against a Homeserver listening on a local port. One OkHttpClient is
 * handed out by the provider lambda, and a fixed-token AuthSession is used. Tokens come from login
 * or homeserver.tokenFor, so a test can act as the admin or as the non-admin alice. Assertions
 * cover return values, the Homeserver's request log, and which typed exception each error reply
 * becomes.
 */
package com.raldevex.synapsectrl.data.api

import com.raldevex.synapsectrl.data.admin.AdminApi
import com.raldevex.synapsectrl.data.admin.AdminUser
import com.raldevex.synapsectrl.data.server.Server
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.Homeserver
import unnamed.AuthSession
import unnamed.HttpClientProvider
import unnamed.NotAdminException
import unnamed.ReadOnlyException
import unnamed.ServerForbiddenException
import unnamed.ServerNotFoundException
import unnamed.ServerRateLimitedException
import unnamed.ServerUnauthorizedException

/** SynapseApi and AdminApi against the stand-in homeserver (in the Android sandbox, as the app runs them). */
@RunWith(RobolectricTestRunner::class)
class SynapseApiTest {
    private val homeserver = Homeserver()
    private val server = Server(id = "hs", baseUrl = homeserver.start())
    private val client = OkHttpClient()
    /**
     * The provider returns the same client on every call.
     */
    private val clients = HttpClientProvider { client }

    @After
    fun stop() = homeserver.stop()

    private fun api(token: String, target: Server = server) = SynapseApi(target, clients, session(token))

    /**
     * An anonymous AuthSession holding only the token; login uses an empty one.
     */
    private fun session(token: String) = object : AuthSession {
        override val accessToken = token
    }

    @Test
    fun sessionChain() = runBlocking {
        val login = api("").login("admin", "adminpass", "test device")
        assertEquals("@admin:example.org", login.userId)
        val status = api(login.accessToken).resolveSession()
        assertEquals("@admin:example.org", status.userId)
        assertEquals(login.deviceId, status.deviceId)
        assertTrue(status.serverVersion.isNotBlank())
        // drop(1) skips the login request. List equality pins resolveSession to exactly these
        // three GETs in this order: whoami, then the admin check for the returned user id, then
        // the server version.
        assertEquals(listOf("GET /_matrix/client/v3/account/whoami", "GET /_synapse/admin/v1/users/@admin:example.org/admin",
            "GET /_synapse/admin/v1/server_version"), homeserver.requests.drop(1))
    }

    @Test
    fun wrongPasswordAndNonAdmin() = runBlocking<Unit> {
        // assertThrows takes a plain lambda, so each suspend call is wrapped in its own
        // runBlocking.
        assertThrows(unnamed.InvalidCredentialsException::class.java) { runBlocking { api("").login("admin", "nope", "d") } }
        val alice = api(homeserver.tokenFor("@alice:example.org"))
        // alice's token is valid, so only the admin check can refuse her.
        assertThrows(NotAdminException::class.java) { runBlocking { alice.resolveSession() } }
    }

    @Test
    fun usersInTwoPages() = runBlocking {
        val api = api(homeserver.tokenFor("@admin:example.org"))
        val first = AdminApi.getUserList(api, limit = 3)
        assertEquals(3, first.users.size)
        val rest = AdminApi.getUserList(api, from = first.nextToken, limit = 3)
        // With five users, the pages hold 3 and then 2, and the second page has no token.
        assertNull(rest.nextToken)
        val names = (first.users + rest.users).map { (it as AdminUser).name }
        // Equal sizes show that the pages neither repeat nor drop a name.
        assertEquals(first.total.toInt(), names.toSet().size)
        val ascending = AdminApi.getUserList(api, limit = 10, ascending = true).users.map { (it as AdminUser).name }
        // With ascending set, the names come back already sorted.
        assertEquals(ascending.sorted(), ascending)
    }

    @Test
    fun deactivationShowsInNextRead() = runBlocking {
        val api = api(homeserver.tokenFor("@admin:example.org"))
        assertFalse(AdminApi.getAdminUser(api, "@bob:example.org").deactivated)
        AdminApi.deactivateUser(api, "@bob:example.org", false)
        // The read after the call reports the server's new state.
        assertTrue(AdminApi.getAdminUser(api, "@bob:example.org").deactivated)
    }

    @Test
    fun readOnlyRefusesWritesBeforeAnyRequest() = runBlocking<Unit> {
        val api = api(homeserver.tokenFor("@admin:example.org"), server.copy(readOnly = true))
        // Clears the log, so only requests made after this point count.
        homeserver.requests.clear()
        assertThrows(ReadOnlyException::class.java) { runBlocking { AdminApi.deactivateUser(api, "@bob:example.org", false) } }
        // An empty log shows that the refusal happens before anything is sent.
        assertTrue(homeserver.requests.isEmpty())
        // Reads still go through on a read-only server.
        assertNotNull(AdminApi.getAdminUser(api, "@bob:example.org"))
    }

    @Test
    fun errorsMapToTypedExceptions() = runBlocking<Unit> {
        val admin = api(homeserver.tokenFor("@admin:example.org"))
        assertThrows(ServerUnauthorizedException::class.java) { runBlocking { api("bad-token").whoami() } }
        val alice = api(homeserver.tokenFor("@alice:example.org"))
        assertThrows(ServerForbiddenException::class.java) { runBlocking { AdminApi.getAdminUser(alice, "@bob:example.org") } }
        assertThrows(ServerNotFoundException::class.java) { runBlocking { AdminApi.getAdminUser(admin, "@nobody:example.org") } }
        // Only the next reply is rate limited.
        homeserver.rateLimitNext = true
        val limited = assertThrows(ServerRateLimitedException::class.java) { runBlocking { admin.whoami() } }
        // The exception carries retryAfterMs from the reply body.
        assertEquals(homeserver.retryAfterMs, limited.retryAfterMs)
    }
}
