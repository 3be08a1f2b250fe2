/*
 * The forms in which AdminApi and the room screens call SynapseApi: query parameters as params,
 * JSON bodies as payload, and the room calls as functions of the API itself.
 */
package com.raldevex.synapsectrl.data.admin

import com.raldevex.synapsectrl.data.api.SynapseApi
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import unnamed.SynapseApiPath

suspend fun SynapseApi.get(path: SynapseApiPath, vararg segments: String, params: Map<String, String?>): JsonElement =
    get(path, *segments, query = params)

suspend fun SynapseApi.post(
    path: SynapseApiPath,
    vararg segments: String,
    payload: JsonObject? = null,
    params: Map<String, String?> = emptyMap(),
): JsonElement = post(path, *segments, body = payload, query = params)

suspend fun SynapseApi.put(path: SynapseApiPath, vararg segments: String, payload: JsonObject): JsonElement =
    put(path, *segments, body = payload)

suspend fun SynapseApi.delete(path: SynapseApiPath, vararg segments: String, payload: JsonObject?): JsonElement =
    delete(path, *segments, body = payload)

suspend fun SynapseApi.getPurgeStatus(purgeId: String): PurgeStatus = AdminApi.getPurgeStatus(this, purgeId)

suspend fun SynapseApi.getRoomMessages(roomId: String, from: String?, limit: Int): RoomMessages =
    AdminApi.getRoomMessages(this, roomId, from, limit)
