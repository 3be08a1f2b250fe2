/*
 * A node's layer parameters (SwitchTask 8): what it last applied (shape, clip, bounds, rectangle),
 * the scope shared by every layer update (sharedScope) and the view it invalidates.
 */
package unnamed;

import android.view.View;

public abstract class LayoutNodeBase {
    public static final LayerScope sharedScope = new LayerScope();

    public Object lastShape;
    public boolean lastClip;
    public y32 lastBounds;
    public y32 lastRect;
    public boolean initialized;
    public View node;

    /** The layer's shape: create gives its outline for a size, direction and density. */
    public interface Shape {
        Outline create(long size, Object direction, Object density);
    }

    public interface Outline {
        y32 bounds();
    }

    public static final class LayerScope {
        public Shape shapeSource;
        public boolean clipEnabled;
        public long size;
        public Object direction;
        public Object density;
        public Outline outline;
    }
}
