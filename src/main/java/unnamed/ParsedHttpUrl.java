/*
 * A server's base URL parsed (OkHttp's HttpUrl) as its card reads it: whether it is https.
 */
package unnamed;

import okhttp3.HttpUrl;

public final class ParsedHttpUrl {
    public final boolean isHttps;

    public ParsedHttpUrl(HttpUrl url) {
        this.isHttps = url.isHttps();
    }
}
