/*
 * Static helpers; here OkHttp's MediaType.get (parse); as a layout node's chain, its outer coordinator;
 * and apply, the composable RenderAction kind 1 runs again: modifier's box at least size big
 * (RenderAction kind 0 draws it).
 */
package unnamed;

import okhttp3.MediaType;

public final class NodeChain {
    /** The outermost coordinator of a layout node's chain (ScreenNavigator places through it). */
    public RenderNode outer;

    private NodeChain() {
    }

    /** limitedParallelism's check: at least one task at a time. */
    public static void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    public static MediaType parse(String mediaType) {
        return MediaType.get(mediaType);
    }

    public static void apply(Object modifier, long size, Composer composer, int changed) {
        RenderAction body = new RenderAction((byte) 0);
        body.packedValue = size;
        body.payload = new ScreenModifier(UiModifier.of(modifier));
        body.render(composer, changed);
    }
}
