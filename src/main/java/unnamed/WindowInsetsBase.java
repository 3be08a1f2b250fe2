/*
 * The per-API behaviour behind a CompatInsets (WindowInsetsCompat.Impl): the platform insets it wraps.
 */
package unnamed;

import android.view.WindowInsets;
import androidx.core.graphics.Insets;

public abstract class WindowInsetsBase {
    public final CompatInsets host;
    public final WindowInsets insets;

    public WindowInsetsBase(CompatInsets host, WindowInsets insets) {
        this.host = host;
        this.insets = insets;
    }

    public abstract CompatInsets consumeStableInsets();

    public abstract CompatInsets consumeSystemWindowInsets();

    public abstract Insets getStableInsets();

    public abstract boolean isConsumed();
}
