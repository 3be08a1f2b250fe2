/*
 * Static helpers; here OkHttp's MediaType.get (parse); as a layout node's chain, its outer coordinator.
 */
package unnamed;

import okhttp3.MediaType;

public final class NodeChain {
    /** The outermost coordinator of a layout node's chain (ScreenNavigator places through it). */
    public RenderNode outer;

    private NodeChain() {
    }

    public static MediaType parse(String mediaType) {
        return MediaType.get(mediaType);
    }
}
