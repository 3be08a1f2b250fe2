/*
 * Sets the layout node's composite key hash.
 */
package unnamed;

public final class KeyHashes {
    private KeyHashes() {
    }

    public static void update(int hash, Composer composer, NodeSetter key, Composer sameComposer) {
        NodeUpdater.set(key, composer, hash);
    }
}
