/*
 * Sets a property of the layout node being emitted (NodeUpdater.set); the key hash needs no finishing step.
 */
package unnamed;

public final class Updaters {
    private Updaters() {
    }

    public static void set(NodeSetter key, Composer composer, Object value) {
        NodeUpdater.set(key, composer, value);
    }

    public static void finishKeyHash(Composer composer) {
    }
}
