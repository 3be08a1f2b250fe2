/*
 * One room event as the admin API returns it: its JSON, its string fields, and the size of the
 * file it carries (content.info.size, 0 for none).
 */
package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

class RoomEvent(val json: JsonObject) {
    val size: Long
        get() = (((json["content"] as? JsonObject)?.get("info") as? JsonObject)?.get("size") as? JsonPrimitive)?.longOrNull ?: 0

    fun string(key: String): String? = (json[key] as? JsonPrimitive)?.contentOrNull

    /** string under the name SwitchTask 12 gives it. */
    fun getString(key: String): String? = string(key)
}
