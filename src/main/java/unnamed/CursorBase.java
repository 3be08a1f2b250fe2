/*
 * A coordinator's lookahead delegate (Compose's LookaheadDelegate): it measures in the lookahead
 * pass (intrinsic sizes as adjust*, measure as moveTo) and keeps the alignment lines it answered.
 */
package unnamed;

public abstract class CursorBase extends PlaceableBase {
    public final LayoutNodeBase coordinator;
    public final AlignmentMap alignmentLines = new AlignmentMap();
    /** alignmentLines under the name DelegatingCursor writes it. */
    public final AlignmentMap output = alignmentLines;

    protected CursorBase(LayoutNodeBase coordinator) {
        this.coordinator = coordinator;
    }

    public abstract int adjustEnd(int width);

    public abstract int adjustIndex(int height);

    public abstract int adjustLength(int width);

    public abstract int adjustStart(int height);

    public abstract PlaceableBase moveTo(long constraints);

    public abstract int writeTo(LineMarker line);

    public void beginMove(long constraints) {
        prepareMeasure(constraints);
    }

    public void completeMove(LayoutNodeBase.Layer result) {
        applyMeasure(result);
    }
}
