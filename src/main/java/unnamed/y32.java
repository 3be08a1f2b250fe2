/*
 * A rectangle (Compose's geometry Rect) under its obfuscated name: left a, top b, right c, bottom d;
 * e the empty one, i the rectangle moved by a packed offset (Rect.translate).
 */
package unnamed;

public final class y32 {
    public static final y32 e = new y32(0f, 0f, 0f, 0f);

    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public y32(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    public y32 i(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return new y32(a + x, b + y, c + x, d + y);
    }
}
