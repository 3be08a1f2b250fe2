/*
 * The app's OkHttp clients: HttpClientBuilder takes the settings SynapseCtrlApp writes into its
 * fields and builds an HttpClient, which hands its OkHttpClient to every SynapseApi. The
 * interceptors add the active server's token to calls that carry none (AuthInterceptor), name the
 * app (HeaderInterceptor) and keep health checks out of caches (CacheInterceptor).
 */
package unnamed

import com.raldevex.synapsectrl.data.api.SynapseApi
import com.raldevex.synapsectrl.data.server.ServerRepository
import java.time.Duration
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Holds mutable settings that build reads only when it runs, so changes made after build do not
 * reach the client already built; each build call makes a new OkHttpClient.
 */
class HttpClientBuilder {
    @JvmField var connectTimeout: Duration = Duration.ofSeconds(10)
    @JvmField var readTimeout: Duration = Duration.ofSeconds(10)
    @JvmField var writeTimeout: Duration = Duration.ofSeconds(10)
    /**
     * In OkHttp a zero call timeout means no limit on the whole call; only the connect, read and
     * write timeouts apply.
     */
    @JvmField var callTimeout: Duration = Duration.ZERO
    @JvmField var retryOnFailure = true
    @JvmField var followRedirects = true
    /**
     * Interceptors are added in list order, and OkHttp runs them in the order added.
     */
    @JvmField val interceptors = mutableListOf<Interceptor>()

    fun build() = HttpClient(
        OkHttpClient.Builder()
            .connectTimeout(connectTimeout)
            .readTimeout(readTimeout)
            .writeTimeout(writeTimeout)
            .callTimeout(callTimeout)
            .retryOnConnectionFailure(retryOnFailure)
            .followRedirects(followRedirects)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build(),
    )
}

/**
 * Ignores the api argument and gives every caller the same client.
 */
class HttpClient(@JvmField val client: OkHttpClient) : HttpClientProvider {
    override fun clientFor(api: SynapseApi): OkHttpClient = client
}

class AuthInterceptor : Interceptor {
    /** Holds the ServerRepository. */
    @JvmField var holder: ObjectHolder? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // If holder is unset, repository is null, so server is null and the request goes on
        // unchanged.
        val repository = holder?.value as ServerRepository?
        val activeId = repository?.activeIdFlow?.value
        val server = repository?.serverFlow?.value?.firstOrNull { it.id == activeId }
        // A header is added only when the request has no Authorization header of its own, an
        // active server exists, and the request's host equals that server's base URL host; a
        // request to another host never gets the token.
        if (request.header("Authorization") != null || server == null || server.baseUrl.toHttpUrlOrNull()?.host != request.url.host) {
            return chain.proceed(request)
        }
        val token = repository.serverInfo(server.id).token
        // An empty token sends the request without a header.
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}

/**
 * kind is not read; every request gets the same User-Agent.
 */
class HeaderInterceptor(private val kind: Byte) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", "SynapseCtrl/1.9.0").build())
}

class CacheInterceptor : Interceptor {
    /**
     * header replaces any Cache-Control value already on the request, and this applies to every
     * request that passes through.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Cache-Control", "no-cache").build())
}
