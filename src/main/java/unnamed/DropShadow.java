/*
 * A shadow: blur radius, colour and offset (ValueAdapter 22), and no shadow.
 */
package unnamed;

public final class DropShadow {
    public static final DropShadow NONE = new DropShadow(0f, 0L, 0L);
    public final float blurRadius;
    public final long color;
    public final long offset;

    public DropShadow(float blurRadius, long color, long offset) {
        this.blurRadius = blurRadius;
        this.color = color;
        this.offset = offset;
    }
}
