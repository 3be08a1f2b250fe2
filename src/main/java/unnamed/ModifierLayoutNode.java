/*
 * A layout node that wraps another node and sends measurement, intrinsic sizes and alignment
 * lookups through its ModifierNode, passing both itself and the wrapped node. It keeps an optional
 * DelegatingCursor for drawing and alignment data. That cursor is created at construction only
 * when the layout node has a modifier chain, or later by ensureDrawState. When layout bounds are
 * shown, the node outlines itself with a shared one-pixel focus paint.
 */
package unnamed;

public final class ModifierLayoutNode extends LayoutNodeBase {
    public static final PaintConfig FOCUS_PAINT;
    public ModifierNode modifier;
    public DelegatingCursor drawState;

    static {
        PaintConfig createPaint = ModifierUtils.createPaint();
        createPaint.setColor(ColorUtils.FOCUS_COLOR);
        createPaint.paint.setStrokeWidth(1.0f);
        createPaint.setStyle(1);
        FOCUS_PAINT = createPaint;
    }

    public ModifierLayoutNode(LayoutNode layoutNode, ModifierNode modifierNode) {
        super(layoutNode);
        DelegatingCursor delegatingCursor;
        this.modifier = modifierNode;
        if (layoutNode.modifierChain != null) {
            delegatingCursor = new DelegatingCursor(this);
        } else {
            delegatingCursor = null;
        }
        this.drawState = delegatingCursor;
        // A modifier whose node kind set has bit 512 is rejected here: Checks.fail runs and
        // construction does not complete.
        if ((((Node) modifierNode).node.kindSet & 512) != 0) {
            Checks.fail();
            throw null;
        }
    }

    /**
     * Skipped when placedOnly. While the layer draws, the wrapped node's visible flag is swapped
     * for this node's value, then put back, so the wrapped node keeps its own flag afterwards.
     */
    @Override
    public final void draw(long j, float f, BooleanCallback booleanCallback) {
        placeAt(j, f, booleanCallback);
        if (!this.placedOnly) {
            enableLayer();
            LayerBase layerBase = this.wrapped;
            layerBase.getClass();
            boolean z = layerBase.visible;
            layerBase.visible = this.visible;
            getLayer().drawLayer();
            layerBase.visible = z;
        }
    }

    @Override
    public final void drawContent(Canvas canvas, DrawScope drawScope) {
        LayoutNodeBase layerBase = this.wrapped;
        layerBase.getClass();
        layerBase.drawWrapped(canvas, drawScope);
        // The outline is drawn only if the wrapped node sits at a different position or has a
        // nonzero measured size. Width and height come from the high and low 32 bits of measuredSize,
        // inset by half a pixel: high 100 and low 40 draw from (0.5, 0.5) to (99.5, 39.5).
        if (LayoutDebug.of(this.layoutNode).getShowLayoutBounds()) {
            LayoutNodeBase layerBase2 = this.wrapped;
            if (layerBase2 != null && (!PositionUtils.equal(this.position, layerBase2.position) || !SizeUtils.equal(layerBase2.measuredSize, 0L))) {
                long j = this.measuredSize;
                canvas.drawRect(0.5f, 0.5f, (int) (j >> 32) - 0.5f, (int) (j & 4294967295L) - 0.5f, FOCUS_PAINT);
            }
        }
    }

    @Override
    public final void ensureDrawState() {
        if (this.drawState == null) {
            this.drawState = new DelegatingCursor(this);
        }
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        ModifierNode modifierNode = this.modifier;
        LayoutNodeBase layerBase = this.wrapped;
        layerBase.getClass();
        return modifierNode.minIntrinsicWidth(this, layerBase, i);
    }

    @Override
    public final CursorBase getDrawState() {
        return this.drawState;
    }

    @Override
    public final Node getElement() {
        return ((Node) this.modifier).node;
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        ModifierNode modifierNode = this.modifier;
        LayoutNodeBase layerBase = this.wrapped;
        layerBase.getClass();
        return modifierNode.minIntrinsicHeight(this, layerBase, i);
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        ModifierNode modifierNode = this.modifier;
        LayoutNodeBase layerBase = this.wrapped;
        layerBase.getClass();
        return modifierNode.maxIntrinsicWidth(this, layerBase, i);
    }

    /**
     * Measurement keeps a fixed order: prepareMeasure with the constraints, the modifier's measure
     * against the wrapped node, applyMeasure with that result, then finishMeasure. The node
     * returns itself as the Placeable.
     */
    @Override
    public final Placeable measure(long j) {
        prepareMeasure(j);
        ModifierNode modifierNode = this.modifier;
        LayoutNodeBase layerBase = this.wrapped;
        layerBase.getClass();
        applyMeasure(modifierNode.measure(this, layerBase, j));
        finishMeasure();
        return this;
    }

    /**
     * The kind-set check runs only for a modifier that is not equal to the current one, and a
     * rejected modifier leaves the old one in place.
     */
    public final void setModifier(ModifierNode modifierNode) {
        if (!modifierNode.equals(this.modifier) && (((Node) modifierNode).node.kindSet & 512) != 0) {
            Checks.fail();
            return;
        }
        this.modifier = modifierNode;
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        ModifierNode modifierNode = this.modifier;
        LayoutNodeBase layerBase = this.wrapped;
        layerBase.getClass();
        return modifierNode.maxIntrinsicHeight(this, layerBase, i);
    }

    /**
     * A line missing from the cursor's map yields Integer.MIN_VALUE; without a cursor, the lookup
     * falls back to OverviewContent.
     */
    @Override
    public final int calculateAlignment(AlignmentLine alignmentLine) {
        CursorBase cursorBase = this.drawState;
        if (cursorBase != null) {
            AlignmentMap alignmentMap = cursorBase.alignmentLines;
            int index = alignmentMap.indexOf(alignmentLine);
            if (index >= 0) {
                return alignmentMap.values[index];
            }
            return Integer.MIN_VALUE;
        }
        return OverviewContent.calculateAlignmentFallback(this, alignmentLine);
    }
}
