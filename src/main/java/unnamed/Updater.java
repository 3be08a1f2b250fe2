/*
 * NodeUpdater under the name AnimatedSwitchContent gives it: setCompositeKeyHash sets the node's
 * composite key; initNode has nothing left to do.
 */
package unnamed;

public final class Updater extends NodeUpdater {
    private Updater() {
    }

    public static void setCompositeKeyHash(Composer composer, int hash) {
        set(ComposeKeys.SET_COMPOSITE_KEY, composer, hash);
    }

    public static void initNode(Composer composer) {
    }
}
