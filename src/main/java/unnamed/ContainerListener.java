/*
 * A pooling container's listener (androidx.customview.poolingcontainer.PoolingContainerListener)
 * under the decompiled code's name; failEmpty is the error an empty vector gives.
 */
package unnamed;

import androidx.customview.poolingcontainer.PoolingContainerListener;

public interface ContainerListener extends PoolingContainerListener {
    static void failEmpty(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}
