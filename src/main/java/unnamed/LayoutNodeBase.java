/*
 * A node's layer parameters (SwitchTask 8): what it last applied (shape, clip, bounds, rectangle),
 * the scope shared by every layer update (sharedScope) and the view it invalidates. As Compose's
 * NodeCoordinator (ModifierLayoutNode): the layout node it belongs to, the coordinator it wraps,
 * and its measure, placement and draw steps.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.layout.MeasureResult;

public abstract class LayoutNodeBase extends LayerBase {
    public static final LayerScope sharedScope = new LayerScope();

    public Object lastShape;
    public boolean lastClip;
    public BoundsRect lastBounds;
    public BoundsRect lastRect;
    public boolean initialized;
    public View node;
    public LayoutNode layoutNode;
    public LayoutNodeBase wrapped;
    /** Placed only to learn its position (an alignment line's): its children are not placed. */
    public boolean placedOnly;

    protected LayoutNodeBase(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public abstract void draw(long position, float zIndex, BooleanCallback layerBlock);

    public abstract void drawContent(Canvas canvas, DrawScope drawScope);

    public abstract void ensureDrawState();

    /** The lookahead delegate, if any. */
    public abstract CursorBase getDrawState();

    public abstract Node getElement();

    public abstract int minIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int maxIntrinsicHeight(int width);

    public abstract Placeable measure(long constraints);

    public abstract int calculateAlignment(AlignmentLine alignmentLine);

    /** getDrawState under the name DelegatingCursor calls. */
    public CursorBase currentCursor() {
        return getDrawState();
    }

    public void placeAt(long position, float zIndex, BooleanCallback layerBlock) {
        this.position = position;
    }

    /** Compose's onPlaced: tells the layout-aware modifier nodes, which this copy does not keep. */
    public void enableLayer() {
    }

    public Layer getLayer() {
        return this.layer;
    }

    /** Compose's onMeasured: tells the layout-aware modifier nodes, which this copy does not keep. */
    public void finishMeasure() {
    }

    /** Draws the wrapped coordinator's content. */
    public void drawWrapped(Canvas canvas, DrawScope drawScope) {
        drawContent(canvas, drawScope);
    }

    /** What a layout modifier's measure gives (Compose's MeasureResult); drawLayer places the children. */
    public interface Layer extends MeasureResult {
        default void drawLayer() {
            placeChildren();
        }
    }

    /**
     * Compose's LayoutModifierNode as a coordinator measures through it (the package's ModifierNode
     * is a Modifier.Node), each step given the coordinator and the one it wraps.
     */
    public interface ModifierNode extends CursorModifier {
        int minIntrinsicWidth(LayoutNodeBase scope, LayoutNodeBase wrapped, int height);

        int minIntrinsicHeight(LayoutNodeBase scope, LayoutNodeBase wrapped, int width);

        int maxIntrinsicWidth(LayoutNodeBase scope, LayoutNodeBase wrapped, int height);

        int maxIntrinsicHeight(LayoutNodeBase scope, LayoutNodeBase wrapped, int width);

        Layer measure(LayoutNodeBase scope, LayoutNodeBase wrapped, long constraints);
    }

    /** Compose's Modifier.Node as a coordinator reads it: the node (itself) and the kinds it is. */
    public abstract static class Node {
        public Node node = this;
        public int kindSet;
    }

    /** The layer's shape: create gives its outline for a size, direction and density. */
    public interface Shape {
        Outline create(long size, Object direction, Object density);
    }

    public interface Outline {
        BoundsRect bounds();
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
