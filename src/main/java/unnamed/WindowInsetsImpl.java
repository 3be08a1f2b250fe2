/*
 * Wraps a platform WindowInsets. Consumption and the consumed check go straight to the wrapped
 * object, and each consume call returns a fresh wrapper around the platform result. The stable
 * insets are read once into an InsetValues and cached on this instance.
 */
package unnamed;

import androidx.core.graphics.Insets;

import android.view.WindowInsets;

public abstract class WindowInsetsImpl extends WindowInsetsBase {

    public Insets cachedStableInsets;

    public WindowInsetsImpl(CompatInsets windowInsetsCompat,
            WindowInsets insets) {
        super(windowInsetsCompat, insets);
        this.cachedStableInsets = null;
    }

    @Override
    public CompatInsets consumeStableInsets() {
        // The result is wrapped with a null first argument rather than being tied back to this
        // instance's compat wrapper.
        return CompatInsets.wrap(null, this.insets.consumeStableInsets());
    }

    @Override
    public CompatInsets consumeSystemWindowInsets() {
        return CompatInsets.wrap(null, this.insets.consumeSystemWindowInsets());
    }

    @Override
    public final Insets getStableInsets() {
        // The four edges are read on the first call only; later calls return the same cached
        // object.
        if (cachedStableInsets == null) {
            cachedStableInsets = Insets.of(
                    insets.getStableInsetLeft(),
                    insets.getStableInsetTop(),
                    insets.getStableInsetRight(),
                    insets.getStableInsetBottom()
            );
        }
        return cachedStableInsets;
    }

    @Override
    public boolean isConsumed() {
        return insets.isConsumed();
    }
}
