/*
 * A view's pooling-container listeners (androidx.customview.poolingcontainer): holderOf(view).listeners
 * removes one through PoolingContainer.
 */
package unnamed;

import android.view.View;
import androidx.customview.poolingcontainer.PoolingContainer;
import androidx.customview.poolingcontainer.PoolingContainerListener;

public final class CacheBox {
    private final View view;
    /**
     * listeners points back at this holder, so holderOf(view).listeners.remove(listener) reads
     * like a collection call but goes straight to PoolingContainer for the view.
     */
    public final CacheBox listeners = this;

    private CacheBox(View view) {
        this.view = view;
    }

    public static CacheBox holderOf(View view) {
        return new CacheBox(view);
    }

    /**
     * The argument is cast to PoolingContainerListener, so any other type throws
     * ClassCastException; the result is true whether or not the view held it.
     */
    public boolean remove(Object listener) {
        PoolingContainer.removePoolingContainerListener(view, (PoolingContainerListener) listener);
        return true;
    }
}
