/*
 * What a bring-into-view node knows of its placement (SwitchTask 2 and 3): the viewport and
 * current sizes, the pending requests, the focused bounds and whether they still need a visibility check.
 */
package unnamed;

public abstract class Placement {
    public long viewportSize = -1L;
    public final Requests requests = new Requests();
    public boolean needsVisibilityCheck;
    public Action focusedBounds;

    public static final class Requests {
        public final ItemVector items = new ItemVector();
    }

    public abstract long localPositionOf(y32 bounds, long size, long offset);

    public abstract long currentSize();

    /** Whether bounds lie inside the viewport (flags 3: fully, with the offsets as slack). */
    public static boolean hitTest(Placement placement, y32 bounds, long offset, long size, int flags) {
        long viewport = placement.viewportSize;
        float width = Float.intBitsToFloat((int) (viewport >> 32));
        float height = Float.intBitsToFloat((int) viewport);
        return bounds.a >= 0f && bounds.b >= 0f && bounds.c <= width && bounds.d <= height;
    }

    public Object computeOffset(ScrollSpec spec, long delta) {
        return spec.offsetFor(this, delta);
    }
}
