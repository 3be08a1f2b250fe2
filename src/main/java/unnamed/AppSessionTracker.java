/*
 * The app lock's idle clock, kept by AppLifecycleObserver: when the app has been in the
 * background longer than the lock policy allows, flush closes the lock again. Tracking applies
 * while the app lock is enabled.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class AppSessionTracker {
    public static final AppSessionTracker INSTANCE = new AppSessionTracker();
    public static boolean foreground;
    public static Job pending;
    public static long lastCheck;
    public static long startTime;
    public static long endTime;
    public static boolean recentlyBackgrounded;
    public static final Counter counter = new Counter();

    private AppSessionTracker() {
    }

    public static boolean shouldTrack() {
        ContainerHolder holder = BootstrapHolder.factory;
        return holder != null && holder.container.appLock.isEnabled();
    }

    public static void flush() {
        AppConfig container = BootstrapHolder.factory.container;
        container.appLock.clearKey();
        container.unlocked.setValue(false);
    }
}
