/*
 * One saved homeserver entry, kept as JSON in the "servers" preferences: where it is, who is
 * signed in there, what was learned about it and the user's per-server switches. The access token
 * is stored apart from it. host is the server name that user IDs there end with.
 */
package com.raldevex.synapsectrl.data.server

import kotlinx.serialization.Serializable
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import unnamed.ParsedHttpUrl

@Serializable
data class Server(
    @JvmField val id: String,
    @JvmField val baseUrl: String,
    @JvmField val name: String = "",
    @JvmField val userId: String = "",
    @JvmField val deviceId: String? = null,
    @JvmField val displayName: String? = null,
    @JvmField val verified: Boolean = false,
    @JvmField val readOnly: Boolean = false,
    @JvmField val version: String? = null,
    @JvmField val certificatePin: String? = null,
) {
    /** The parsed base URL (host, HTTPS or not); null when it does not parse. */
    fun urlInfo(): unnamed.UrlInfo? = unnamed.UrlInfo.parse(baseUrl)

    /** The server name in this account's Matrix IDs (after the ':' of userId); else the base URL's host. */
    val host: String get() = userId.substringAfter(':', "").ifEmpty { baseUrl.substringAfter("://").substringBefore('/') }

    /** The base URL parsed, or null when it is not a valid http(s) URL. */
    fun parsedUrl(): ParsedHttpUrl? = baseUrl.toHttpUrlOrNull()?.let(::ParsedHttpUrl)
}
