/*
 * A canvas (Compose's AndroidCanvas) over an android.graphics.Canvas, drawing with a PaintConfig.
 */
package unnamed;

public final class Canvas {
    public android.graphics.Canvas canvas;

    public void drawRect(float left, float top, float right, float bottom, PaintConfig paint) {
        canvas.drawRect(left, top, right, bottom, paint.paint);
    }
}
