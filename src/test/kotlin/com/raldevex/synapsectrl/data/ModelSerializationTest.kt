/*
 * Decodes literal Admin API replies with the models' serializers and checks selected fields. Where
 * a round trip is tested, it re-encodes the object and compares the result by equals. Replies use
 * snake_case keys such as shadow_banned and next_token, which the models map to camelCase
 * properties. The last test covers a navigation route, whose single field is required.
 */
package com.raldevex.synapsectrl.data

import com.raldevex.synapsectrl.data.admin.AdminUser
import com.raldevex.synapsectrl.data.admin.DeleteStatus
import com.raldevex.synapsectrl.data.admin.UserList
import com.raldevex.synapsectrl.data.api.MatrixError
import com.raldevex.synapsectrl.ui.nav.UserRoute
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** Admin API replies through the models' own serializers, with the app's Json settings. */
class ModelSerializationTest {
    /**
     * Without ignoreUnknownKeys, any reply key that a model does not declare would make decoding
     * throw.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun userWithThreepidsDecodesAndReencodes() {
        val reply = """{"name":"@alice:example.org","displayname":"Alice","admin":false,"deactivated":false,
            "shadow_banned":true,"creation_ts":1700000000000,"consent_version":"1.0",
            "threepids":[{"medium":"email","address":"alice@example.org","added_at":1,"validated_at":2}]}"""
        val user = json.decodeFromString(AdminUser.serializer(), reply)
        assertEquals("@alice:example.org", user.name)
        assertEquals("Alice", user.displayname)
        assertTrue(user.shadowBanned)
        assertEquals("alice@example.org", (user.threepids.single() as com.raldevex.synapsectrl.data.admin.Threepid).address)
        val again = json.encodeToString(AdminUser.serializer(), user)
        assertEquals(user, json.decodeFromString(AdminUser.serializer(), again))
        // Defaults are left out: false flags and absent values are not written.
        assertFalse(json.parseToJsonElement(again).jsonObject.containsKey("deactivated"))
    }

    @Test
    fun pageCarriesItsNextToken() {
        // next_token arrives as a string, "2", not as a number.
        val page = json.decodeFromString(UserList.serializer(), """{"users":[{"name":"@a:x"},{"name":"@b:x"}],"next_token":"2","total":5}""")
        assertEquals(listOf("@a:x", "@b:x"), page.users.map { (it as AdminUser).name })
        assertEquals("2", page.nextToken)
        assertEquals(5L, page.total)
        // The last page has no next_token and decodes to null, which marks the end of paging.
        val last = json.decodeFromString(UserList.serializer(), """{"users":[],"total":5}""")
        assertNull(last.nextToken)
        // total is written back as a JSON number and read with long.
        assertEquals(5L, json.parseToJsonElement(json.encodeToString(UserList.serializer(), page)).jsonObject["total"]!!.jsonPrimitive.long)
    }

    @Test
    fun nestedShutdownRoomDecodes() {
        val status = json.decodeFromString(DeleteStatus.serializer(), """{"delete_id":"d1","status":"complete",
            "shutdown_room":{"kicked_users":["@a:x"],"failed_to_kick_users":[],"local_aliases":["#r:x"],"new_room_id":"!n:x"}}""")
        assertEquals("complete", status.status)
        assertEquals(listOf("@a:x"), status.shutdownRoom.kickedUsers)
        assertEquals("!n:x", status.shutdownRoom.newRoomId)
        // The nested shutdown_room survives the round trip too.
        assertEquals(status, json.decodeFromString(DeleteStatus.serializer(), json.encodeToString(DeleteStatus.serializer(), status)))
    }

    @Test
    fun matrixErrorBody() {
        val error = json.decodeFromString(MatrixError.serializer(), """{"errcode":"M_LIMIT_EXCEEDED","error":"Too many requests","retry_after_ms":2000}""")
        assertEquals("M_LIMIT_EXCEEDED", error.errcode)
        assertEquals(2000L, error.retryAfterMs)
        // An absent retry_after_ms decodes to null rather than failing.
        assertNull(json.decodeFromString(MatrixError.serializer(), """{"errcode":"M_FORBIDDEN"}""").retryAfterMs)
    }

    @Test
    fun routeRoundTripsAndNeedsItsArgument() {
        val encoded = json.encodeToString(UserRoute.serializer(), UserRoute("@bob:x"))
        // The route encodes to a flat object with userId as its only key.
        assertEquals(JsonObject(mapOf("userId" to kotlinx.serialization.json.JsonPrimitive("@bob:x"))), json.parseToJsonElement(encoded))
        assertEquals("@bob:x", json.decodeFromString(UserRoute.serializer(), encoded).userId)
        // A missing required field throws MissingFieldException, which lists the missing names.
        val failure = assertThrows(MissingFieldException::class.java) { json.decodeFromString(UserRoute.serializer(), "{}") }
        assertEquals(listOf("userId"), failure.missingFields)
    }
}
