/*
 * A WindowInsetsCompat made from platform insets and the view they were dispatched to (wrap).
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;

public final class CompatInsets extends WindowInsetsCompat {
    private CompatInsets(WindowInsetsCompat insets) {
        super(insets);
    }

    public static CompatInsets wrap(View view, WindowInsets insets) {
        return new CompatInsets(WindowInsetsCompat.toWindowInsetsCompat(insets, view));
    }
}
