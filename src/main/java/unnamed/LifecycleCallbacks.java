/*
 * Lifecycle callback contract with no-argument start, stop and release hooks.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();

    void onRelease();
}
