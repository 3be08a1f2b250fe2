/*
 * Admin API replies that have no model of their own elsewhere: a user's rate-limit override (both
 * values null when the user has none), the
 * start and progress of a user redaction, a user's pushers and the count of quarantined media.
 */
package com.raldevex.synapsectrl.data.admin

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RateLimit(
    @SerialName("messages_per_second") @JvmField val messagesPerSecond: Long? = null,
    @SerialName("burst_count") @JvmField val burstCount: Long? = null,
)

@Serializable
data class RedactStarted(@SerialName("redact_id") @JvmField val redactId: String = "")

@Serializable
data class RedactStatus(
    @JvmField val status: String = "",
    @SerialName("failed_redactions") @JvmField val failedRedactions: Map<String, String> = emptyMap(),
    @JvmField val error: String? = null,
) {
    /** Done: "complete" or "failed", as DeleteStatus counts it. */
    fun isFinished() = status == "complete" || status == "failed"
}

@Serializable
data class Pushers(
    @JvmField val pushers: List<@Serializable(with = PusherSerializer::class) Pusher> = emptyList(),
    @JvmField val total: Long = 0,
)

/** The Java model's own serializer, as the object that @Serializable(with) names. */
object PusherSerializer : KSerializer<Pusher> by Pusher.serializer()

@Serializable
data class Quarantined(@SerialName("num_quarantined") @JvmField val numQuarantined: Long = 0)
