/*
 * Runs a set of Matrix server health checks for one domain and returns them as an ordered list of
 * CheckResult. The client and server .well-known lookups run concurrently. The client document
 * supplies the homeserver base URL, which is probed for client versions and, if that passes, gates
 * a concurrently started fetchLargeResult check. The server document names the federation address,
 * which is probed for version and signing keys, and the client document's LiveKit focus drives the
 * RTC and SFU probes. Every request goes through largeResultStore, and thrown errors become FAIL
 * or WARN entries rather than escaping.
 */
package unnamed

import com.raldevex.synapsectrl.data.health.LargeResultStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The returned order is fixed: base, well-known client, well-known server, federation, the
 * optional large check, RTC, and the optional SFU entry. The async children belong to the receiver
 * scope, so cancelling that scope stops them too.
 */
suspend fun CoroutineScope.runServerChecks(
    label: String,
    domain: String,
    largeResultStore: LargeResultStore,
    ignoreCache: Boolean,
): List<CheckResult> {
    // The SYNAPSE entry always passes with the caller's label and heads every returned list, the
    // early return included.
    val baseResult = CheckResult(
        section = CheckSection.SYNAPSE,
        status = CheckStatus.PASS,
        detail = label,
    )
    val base = "https://$domain".toHttpUrlOrNull()
        ?: return listOf(
            baseResult,
            CheckResult(CheckSection.WELL_KNOWN_CLIENT, CheckStatus.FAIL, domain),
            CheckResult(CheckSection.WELL_KNOWN_SERVER, CheckStatus.FAIL, domain),
            CheckResult(CheckSection.FEDERATION, CheckStatus.FAIL, domain),
            CheckResult(CheckSection.RTC, CheckStatus.FAIL, domain),
        )

    // Both lookups start before either is awaited, so they overlap. runCatching keeps a thrown
    // error inside each Result, so the deferred completes normally and does not fail the scope.
    val wellKnownClientDeferred = async {
        runCatching { fetchWellKnown(largeResultStore, base, kind = "client") }
    }
    val wellKnownServerDeferred = async {
        runCatching { fetchWellKnown(largeResultStore, base, kind = "server") }
    }

    val wellKnownClientResult = wellKnownClientDeferred.await()
    val wellKnownServerResult = wellKnownServerDeferred.await()
    val wellKnownClient = wellKnownClientResult.getOrNull()
    val clientJson = wellKnownClient?.json
    val hsBase = (clientJson?.get("m.homeserver") as? JsonObject)
        ?.let { LargeResultStore.getStringValue(it, "base_url") }
        ?.trimEnd('/')

    // The cases are checked in order: a thrown error first, then a response without JSON (detail
    // shows its status code), then a missing base_url. Only then is the homeserver itself
    // contacted.
    val wellKnownClientCheck = when {
        wellKnownClientResult.isFailure -> CheckResult(
            section = CheckSection.WELL_KNOWN_CLIENT,
            status = CheckStatus.FAIL,
            detail = LargeResultStore.errorMessage(wellKnownClientResult.exceptionOrNull()!!),
        )

        clientJson == null -> CheckResult(
            section = CheckSection.WELL_KNOWN_CLIENT,
            status = CheckStatus.FAIL,
            detail = "HTTP ${wellKnownClient?.statusCode}",
        )

        hsBase == null -> CheckResult(
            section = CheckSection.WELL_KNOWN_CLIENT,
            status = CheckStatus.FAIL,
            detail = "m.homeserver.base_url missing",
        )

        else -> {
            val versionsUrl = hsBase.toHttpUrlOrNull()
                ?.newBuilder()
                ?.addPathSegments("_matrix/client/versions")
                ?.build()
            // A failed versions request is swallowed to null, so an unreachable homeserver yields
            // WARN, not FAIL. PASS needs the body to hold a JSON "versions" array.
            val versionsResult = versionsUrl?.let { url ->
                runCatching { largeResultStore.runOnIo(url) }.getOrNull()
            }
            val versions = versionsResult?.json?.get("versions")
            if (versions is JsonArray) {
                CheckResult(
                    section = CheckSection.WELL_KNOWN_CLIENT,
                    status = CheckStatus.PASS,
                    detail = hsBase,
                )
            } else {
                CheckResult(
                    section = CheckSection.WELL_KNOWN_CLIENT,
                    status = CheckStatus.WARN,
                    detail = hsBase,
                )
            }
        }
    }

    val hsUrl = hsBase?.toHttpUrlOrNull()
    // The large check starts only after the versions probe passed, and it then runs alongside the
    // federation and RTC probes below.
    val largeCheckDeferred = if (wellKnownClientCheck.status == CheckStatus.PASS && hsUrl != null) {
        async { fetchLargeResult(hsUrl, largeResultStore, ignoreCache, domain) }
    } else {
        null
    }

    val wellKnownServer = wellKnownServerResult.getOrNull()
    val delegatedServer = wellKnownServer?.json
        ?.let { LargeResultStore.getStringValue(it, "m.server") }
    // Without m.server delegation, federation falls back to port 8448 on the domain, so
    // "example.org" becomes "example.org:8448" and the server check reports WARN with that
    // address.
    val serverAddr = delegatedServer ?: "$domain:8448"

    val wellKnownServerCheck = if (delegatedServer != null) {
        CheckResult(
            section = CheckSection.WELL_KNOWN_SERVER,
            status = CheckStatus.PASS,
            detail = delegatedServer,
        )
    } else {
        CheckResult(
            section = CheckSection.WELL_KNOWN_SERVER,
            status = CheckStatus.WARN,
            detail = serverAddr,
        )
    }

    val federationCheck = run {
        // A delegated value that cannot form an https URL fails here without any request.
        val federationBase = "https://$serverAddr".toHttpUrlOrNull()
            ?: return@run CheckResult(
                section = CheckSection.FEDERATION,
                status = CheckStatus.FAIL,
                detail = serverAddr,
            )
        // The version and key requests run one after the other. encodedPath replaces whatever path
        // the base had.
        val versionResult = runCatching {
            val versionUrl = federationBase
                .newBuilder()
                .encodedPath("/_matrix/federation/v1/version")
                .build()
            largeResultStore.runOnIo(versionUrl)
        }
        val keysResult = runCatching {
            val keyUrl = federationBase
                .newBuilder()
                .encodedPath("/_matrix/key/v2/server")
                .build()
            largeResultStore.runOnIo(keyUrl)
        }
        val versionJson = versionResult.getOrNull()?.json
        val hasServerVersion = (versionJson?.get("server") as? JsonObject) != null
        val keysJson = keysResult.getOrNull()?.json
        // Keys count as valid only if server_name equals the input domain, not serverAddr, and
        // verify_keys is a non-empty object. So a domain delegated to "matrix.example.org:443"
        // must still report "example.org".
        val keysOk = keysJson?.let { LargeResultStore.getStringValue(it, "server_name") } == domain &&
            (keysJson?.get("verify_keys") as? JsonObject)?.isNotEmpty() == true
        // PASS needs both the version and the keys. A version answer alone gives WARN tagged
        // "keys". Otherwise the result is FAIL with either the exception message or the HTTP
        // status.
        when {
            hasServerVersion && keysOk -> CheckResult(
                section = CheckSection.FEDERATION,
                status = CheckStatus.PASS,
                detail = serverAddr,
            )

            hasServerVersion -> CheckResult(
                section = CheckSection.FEDERATION,
                status = CheckStatus.WARN,
                detail = "$serverAddr \u00b7 keys",
            )

            else -> CheckResult(
                section = CheckSection.FEDERATION,
                status = CheckStatus.FAIL,
                detail = if (versionResult.isFailure) {
                    "$serverAddr \u00b7 ${LargeResultStore.errorMessage(versionResult.exceptionOrNull()!!)}"
                } else {
                    "$serverAddr \u00b7 HTTP ${versionResult.getOrNull()?.statusCode}"
                },
            )
        }
    }

    // Picks the first object in rtc_foci whose type is "livekit". Entries that are not objects are
    // skipped, and later livekit entries are ignored.
    val livekitFocus = (clientJson?.get("org.matrix.msc4143.rtc_foci") as? JsonArray)
        ?.mapNotNull { it as? JsonObject }
        ?.firstOrNull { LargeResultStore.getStringValue(it, "type") == "livekit" }
    val livekitServiceUrl = livekitFocus?.let { LargeResultStore.getStringValue(it, "livekit_service_url") }
    val livekitServiceUrlUri = livekitServiceUrl?.toHttpUrlOrNull()
    // When the client document is absent, RTC fails with an empty detail, because the cause is
    // already reported under the well-known client check.
    val rtcCheck = when {
        clientJson == null -> CheckResult(
            section = CheckSection.RTC,
            status = CheckStatus.FAIL,
            detail = "",
        )

        livekitServiceUrl == null -> CheckResult(
            section = CheckSection.RTC,
            status = CheckStatus.FAIL,
            detail = "org.matrix.msc4143.rtc_foci missing",
        )

        else -> {
            val healthUrl = livekitServiceUrlUri
                ?.newBuilder()
                ?.addPathSegment("healthz")
                ?.build()
            val healthResult = healthUrl?.let { url ->
                runCatching { largeResultStore.runOnIo(url) }
            }
            when {
                // This case is reached when the service URL string does not parse as an HTTP URL,
                // so no health request was sent.
                healthResult == null -> CheckResult(
                    section = CheckSection.RTC,
                    status = CheckStatus.FAIL,
                    detail = livekitServiceUrl,
                )

                healthResult.isFailure -> CheckResult(
                    section = CheckSection.RTC,
                    status = CheckStatus.FAIL,
                    detail = "$livekitServiceUrl \u00b7 ${LargeResultStore.errorMessage(healthResult.exceptionOrNull()!!)}",
                )

                // Any status below 500, 404 included, counts as PASS. Only 5xx responses give
                // WARN.
                healthResult.getOrThrow().statusCode < 500 -> CheckResult(
                    section = CheckSection.RTC,
                    status = CheckStatus.PASS,
                    detail = livekitServiceUrl,
                )

                else -> CheckResult(
                    section = CheckSection.RTC,
                    status = CheckStatus.WARN,
                    detail = "$livekitServiceUrl \u00b7 HTTP ${healthResult.getOrThrow().statusCode}",
                )
            }
        }
    }

    // The SFU entry is omitted entirely, through listOfNotNull, when there is no parseable service
    // URL. If the URL has an unrecognised path, the entry is SKIP instead.
    val rtcSfuCheck = if (livekitServiceUrlUri == null) {
        null
    } else {
        // The SFU endpoint sits next to the JWT service, or at the root of the service host.
        val sfuUrl = run {
            val path = livekitServiceUrlUri.encodedPath.trimEnd('/')
            when {
                path.isEmpty() -> livekitServiceUrlUri
                    .newBuilder()
                    .encodedPath("/")
                    .query(null)
                    .build()

                path.endsWith("/livekit/jwt") -> livekitServiceUrlUri
                    .newBuilder()
                    .encodedPath(path.removeSuffix("/jwt") + "/sfu")
                    .query(null)
                    .build()

                else -> null
            }
        }
        if (sfuUrl == null) {
            CheckResult(CheckSection.RTC_SFU, CheckStatus.SKIP, "")
        } else {
            val displayUrl = sfuUrl.toString().trimEnd('/')
            val sfuResult = runCatching { largeResultStore.runOnIo(sfuUrl) }
            if (sfuResult.isFailure) {
                CheckResult(
                    section = CheckSection.RTC_SFU,
                    status = CheckStatus.FAIL,
                    detail = "$displayUrl \u00b7 ${LargeResultStore.errorMessage(sfuResult.exceptionOrNull()!!)}",
                )
            } else {
                val sfu = sfuResult.getOrThrow()
                // A 200 passes only if its trimmed body is exactly "OK". A 406 whose body starts
                // with "Not Ready" fails, and any 5xx warns. Everything else, such as a 404 or a
                // 200 with another body, is SKIP with an empty detail.
                val sfuStatus = when {
                    sfu.statusCode == 200 && sfu.text.trim() == "OK" -> CheckStatus.PASS
                    sfu.statusCode == 406 && sfu.text.trimStart().startsWith("Not Ready") -> CheckStatus.FAIL
                    sfu.statusCode in 500..599 -> CheckStatus.WARN
                    else -> CheckStatus.SKIP
                }
                when (sfuStatus) {
                    CheckStatus.PASS -> CheckResult(CheckSection.RTC_SFU, sfuStatus, displayUrl)
                    CheckStatus.SKIP -> CheckResult(CheckSection.RTC_SFU, sfuStatus, "")
                    else -> CheckResult(
                        section = CheckSection.RTC_SFU,
                        status = sfuStatus,
                        detail = "$displayUrl \u00b7 HTTP ${sfu.statusCode}",
                    )
                }
            }
        }
    }

    // It is awaited last so that it overlapped all the other probes. It is null when the check was
    // never started, and is then dropped from the list.
    val largeCheck = largeCheckDeferred?.await()

    return listOfNotNull(
        baseResult,
        wellKnownClientCheck,
        wellKnownServerCheck,
        federationCheck,
        largeCheck,
        rtcCheck,
        rtcSfuCheck,
    )
}
