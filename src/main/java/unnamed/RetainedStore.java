/*
 * The view-model stores of a controller's entries by entry id (navigation's NavControllerViewModel,
 * internal to the library).
 */
package unnamed;

import androidx.lifecycle.ViewModelStore;
import java.util.HashMap;

public final class RetainedStore {
    public final HashMap<String, ViewModelStore> stores = new HashMap<>();
}
