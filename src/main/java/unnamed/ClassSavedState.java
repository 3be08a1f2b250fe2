/*
 * Saves the savedClasses entries into a new Bundle under "classes_to_restore" as a string list,
 * copied from the LinkedHashSet so insertion order is kept.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry.SavedStateProvider;
import kotlin.Pair;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class ClassSavedState implements SavedStateProvider {
    public LinkedHashSet savedClasses;

    @Override
    public final Bundle saveState() {
        Bundle bundle = CoreUtils.bundleOf(Arrays.copyOf(new Pair[0], 0));
        ResultUtils.putStringList(bundle, "classes_to_restore", CollectionUtils.toArrayList(this.savedClasses));
        return bundle;
    }
}
