/*
 * An OkHttp ResponseBody whose content type, source and length go by their R8-shortened names (c, f, b).
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public abstract class ResponseBodyBase extends ResponseBody {
    public abstract MediaType c();

    public abstract BufferedSource f();

    public abstract long b();

    @Override
    public final MediaType contentType() {
        return c();
    }

    @Override
    public final BufferedSource source() {
        return f();
    }

    @Override
    public final long contentLength() {
        return b();
    }
}
