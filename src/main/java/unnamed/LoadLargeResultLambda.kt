/*
 * One health-check fetch of LargeResultStore.runOnIo (kind 2): a GET of the URL through the
 * store's health client, answered with the status, the body and, when the body is a JSON object,
 * that object.
 */
package unnamed

import com.raldevex.synapsectrl.data.health.LargeResultStore
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import okhttp3.HttpUrl
import okhttp3.Request

class FetchResult(@JvmField val statusCode: Int, @JvmField val text: String, @JvmField val json: JsonObject?)

class LoadLargeResultLambda(
    private val store: LargeResultStore,
    private val url: HttpUrl,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> FetchResult {
    override suspend fun invoke(scope: CoroutineScope): FetchResult = try {
        store.sink.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            val text = response.body?.string().orEmpty()
            FetchResult(response.code, text, runCatching { AppJson.parseToJsonElement(text) as? JsonObject }.getOrNull())
        }
    } catch (e: IOException) {
        // The health client does not retry either: drop its idle pooled connections, so the next
        // check connects anew.
        store.sink.client.connectionPool.evictAll()
        throw e
    }
}
