/*
 * StoreOwner that can also supply a ViewStore through provideStore.
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public interface StoreProvider extends ViewModelStoreOwner {
   ViewModelStore provideStore();
}
