/*
 * The app's Json settings for homeserver replies and stored data, under the names the API layer
 * and the settings export use: the shared json of AdminRoomScreens.kt (unknown keys skipped).
 */
package unnamed

import kotlinx.serialization.json.Json

val AppJson: Json get() = json

@get:JvmName("sharedJson")
val appJson: Json get() = json
