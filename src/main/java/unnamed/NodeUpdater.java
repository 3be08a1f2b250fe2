/*
 * Sets one property of the layout node being emitted, as the runtime's Updater.set does: only when
 * inserting or when the value differs from the one remembered in the node's group. The key is the
 * setter (a ComposeKeys.SET_* block) and the value may be a wrapped library object.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class NodeUpdater {
    NodeUpdater() {
    }

    public static void set(ComposeKey key, Composer composer, Object value) {
        Object real = LibraryValue.unwrap(value);
        androidx.compose.runtime.Composer c = composer.real;
        if (c.getInserting() || !Intrinsics.areEqual(c.rememberedValue(), real)) {
            c.updateRememberedValue(real);
            c.apply(real, (Function2) key);
        }
        composer.refresh();
    }

    /** set has already applied the composite key; nothing is left to do. */
    public static void updateCompositeKey(Composer composer) {
    }
}
