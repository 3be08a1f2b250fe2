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

    public abstract long localPositionOf(BoundsRect bounds, long size, long offset);

    public abstract long currentSize();

    /** Whether bounds lie inside the viewport (flags 3: fully, with the offsets as slack). */
    public static boolean hitTest(Placement placement, BoundsRect bounds, long offset, long size, int flags) {
        long viewport = placement.viewportSize;
        float width = Float.intBitsToFloat((int) (viewport >> 32));
        float height = Float.intBitsToFloat((int) viewport);
        return bounds.left >= 0f && bounds.top >= 0f && bounds.right <= width && bounds.bottom <= height;
    }

    public Object computeOffset(ScrollSpec spec, long delta) {
        return spec.offsetFor(this, delta);
    }
}
