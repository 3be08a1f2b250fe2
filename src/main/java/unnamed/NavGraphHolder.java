/*
 * The handler a controller may set to pop entries itself (navigation's popFromBackStackHandler).
 */
package unnamed;

public interface NavGraphHolder {
    void dispatchPop(BackStackEntry entry);
}
