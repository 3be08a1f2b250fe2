/*
 * Returns a large-request health check result. A cached entry from repository is reused when
 * fresh; otherwise HealthCheckRoutine runs on the IO dispatcher. A fresh result is stored under
 * request.h, old entries are pruned, and the whole cache is written to large.json inside the lock.
 */
package unnamed

import com.raldevex.synapsectrl.data.health.LargeResult
import com.raldevex.synapsectrl.data.health.LargeResultStore
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl

class LargeResultLoader(
    private val request: HttpUrl,
    private val repository: LargeResultStore,
    private val ignoreCache: Boolean,
    private val path: String,
) {
    suspend operator fun invoke(scope: CoroutineScope): CheckResult {
        val key = request.h
        val store = repository
        val result = store.getCache()[key]
        // Every return@cache falls through to a fresh check: ignoreCache set, no entry, an empty
        // state, or an entry outside its age window.
        ignoreCache.let cache@{
            if (it) {
                return@cache
            }
            val currentTimeMillis = System.currentTimeMillis()
            if (result == null) {
                return@cache
            }
            val state = result.state
            if (state.isEmpty()) {
                return@cache
            }
            val age = currentTimeMillis - result.at

            // Passing results stay valid for three hours, all others for 30 minutes.
            val maxAge = if (state == "PASS") {
                10800000
            } else {
                1800000
            }
            // A negative age, from a timestamp later than now, counts as stale. For example, a
            // PASS entry two hours old has age 7,200,000 and is reused, while an entry of that age
            // with any other state is not.
            if (!(0L <= age && age < maxAge)) {
                return@cache
            }
            val status = try {
                CheckStatus.valueOf(result.state)
            } catch (t: Throwable) {
                CheckStatus.WARN
            }
            return CheckResult(
                CheckSection.LARGE_REQUEST,
                status,
                result.detail
            )
        }
        val target = repository
        val subject = request
        val argument = path
        val checkResult = withContext(Dispatchers.IO) {
            (HealthCheckRoutine(subject, argument, target, null, 1) as suspend (CoroutineScope) -> Any?).invoke(this)
        } as CheckResult
        val statusName = checkResult.status.name
        val detail = checkResult.detail
        val currentTimeMillis = System.currentTimeMillis()
        val entry = LargeResult()
        entry.state = statusName
        entry.detail = detail
        entry.at = currentTimeMillis
        synchronized(store.lock) {
            val cache = store.getCache()
            cache[key] = entry
            // The new entry's at equals now, so pruning never removes it.
            val now = currentTimeMillis
            // Entries older than a week are dropped.
            val cutoff = now - (604800000)
            val iterator = cache.entries.iterator()
            while (iterator.hasNext()) {
                val cached = iterator.next()
                if (cached.value.at < cutoff) {
                    iterator.remove()
                }
            }
            val dir = store.file
            // Failures creating the directory or writing the file are captured by runCatching
            // instead of propagating from this block. The in-memory cache keeps the new entry
            // either way.
            var written = kotlin.runCatching {
                dir.mkdirs()
                File(dir, "large.json").writeText(
                    Json.encodeToString(
                        LargeResultStore.MAP_SERIALIZER,
                        cache
                    )
                )
            }
            NullableUtils.accept(written)
        }
        return checkResult
    }
}
