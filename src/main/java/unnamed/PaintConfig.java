/*
 * A paint (Compose's AndroidPaint) over an android.graphics.Paint: the colour is a packed Compose
 * colour, the style 0 fill or 1 stroke.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Paint;

public final class PaintConfig {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void setColor(long color) {
        paint.setColor(Color.toArgb(color));
    }

    public void setStyle(int style) {
        paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }
}
