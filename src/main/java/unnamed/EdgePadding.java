/*
 * Padding on each edge of a card's content, in dp (Compose's PaddingValues).
 */
package unnamed;

public final class EdgePadding {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public EdgePadding(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
