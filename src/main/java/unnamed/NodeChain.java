/*
 * Static helpers; here OkHttp's MediaType.get (parse).
 */
package unnamed;

import okhttp3.MediaType;

public final class NodeChain {
    private NodeChain() {
    }

    public static MediaType parse(String mediaType) {
        return MediaType.get(mediaType);
    }
}
