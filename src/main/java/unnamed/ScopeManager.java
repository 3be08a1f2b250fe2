/*
 * Static helpers around composition scopes; startScope marks where CreateAdminScreen's layout
 * begins. The real runtime needs no call there, so it does nothing.
 */
package unnamed;

public final class ScopeManager {
    private ScopeManager() {
    }

    public static void startScope(int changed, Composer composer) {
    }
}
