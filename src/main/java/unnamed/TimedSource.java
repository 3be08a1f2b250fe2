/*
 * Holds a path, a long offset and a b32 source. contentType parses the path through hm0.v on each call,
 * while contentLength and source return the stored offset and source.
 */
package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

import java.util.regex.Pattern;

public final class TimedSource extends ResponseBody {
    public final String path;
    public final long offset;
    public final BufferedSource source;

    public TimedSource(String str, long j, BufferedSource source) {
        this.path = str;
        this.offset = j;
        this.source = source;
    }

    @Override
    public final MediaType contentType() {
        String str = this.path;
        if (str == null) {
            return null;
        }
        Pattern pattern = MediaTypePattern.TYPE_SUBTYPE;
        // A null path and an IllegalArgumentException from hm0.v both yield null instead of an
        // exception.
        try {
            return NodeChain.parse(str);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public final BufferedSource source() {
        return this.source;
    }

    @Override
    public final long contentLength() {
        return this.offset;
    }
}
