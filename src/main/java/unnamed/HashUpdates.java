/*
 * Updater.set for the compound key hash of a nested layout node (the runtime's
 * ComposeUiNode.SetCompositeKeyHash step): set only when inserting or when it changed.
 */
package unnamed;

public final class HashUpdates {
    private HashUpdates() {
    }

    public static void setCompositeHash(int hash, Composer composer, ComposeKey key, Composer same) {
        NodeUpdater.set(key, composer, Integer.valueOf(hash));
    }
}
