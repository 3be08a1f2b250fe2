/*
 * Hands each SynapseApi the OkHttp client to use for its server.
 */
package unnamed

import com.raldevex.synapsectrl.data.api.SynapseApi
import okhttp3.OkHttpClient

fun interface HttpClientProvider {
    fun clientFor(api: SynapseApi): OkHttpClient
}
