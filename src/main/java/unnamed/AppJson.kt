/*
 * The app's Json settings for homeserver replies and stored data: unknown keys are skipped. json
 * is the shared instance (AdminRoomScreens.kt declares the same one and takes its place when that
 * file joins the build); AppJson and appJson are its names in the API layer and the settings
 * export.
 */
package unnamed

import kotlinx.serialization.json.Json

val json = Json { ignoreUnknownKeys = true }

val AppJson: Json get() = json

@get:JvmName("sharedJson")
val appJson: Json get() = json
