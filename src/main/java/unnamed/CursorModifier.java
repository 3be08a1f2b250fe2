/*
 * Compose's LayoutModifierNode as a lookahead delegate measures through it: its intrinsic sizes
 * (adjust*) and measure (moveTo), each given the delegate and the wrapped coordinator's delegate.
 */
package unnamed;

public interface CursorModifier {
    int adjustEnd(CursorBase scope, CursorBase wrapped, int width);

    int adjustIndex(CursorBase scope, CursorBase wrapped, int height);

    int adjustLength(CursorBase scope, CursorBase wrapped, int width);

    int adjustStart(CursorBase scope, CursorBase wrapped, int height);

    LayoutNodeBase.Layer moveTo(CursorBase scope, CursorBase wrapped, long constraints);
}
