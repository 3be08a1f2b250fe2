/*
 * Tracks time spent away from the app and calls AppSessionTracker.flush when an active session has
 * stayed away long enough. onStopped clears the foreground flag and stamps startTime; onStarted sets the flag,
 * measures the time since that stamp and compares it with the idleTimeout read from the settings
 * flow. Both methods read the session's active state and the timeout at call time, and they share
 * state only through AppSessionTracker's static fields.
 */
package unnamed;

import android.os.SystemClock;

public final class AppLifecycleObserver implements StartStopObserver {
   public AppConfig sessionHolder;

   @Override
   public final void onStopped(LifecycleOwnerRef owner) {
      AppSessionTracker tracker = AppSessionTracker.INSTANCE;
      boolean active = this.sessionHolder.sessionManager.isActive();
      long idleTimeout = ((SettingsState)((BackStackFlows)this.sessionHolder.settings.state).flow.getValue()).settings.idleTimeout;
      AppSessionTracker.foreground = false;
      // Re-arm only when nothing is pending or the last check is at least a minute old.
      if (AppSessionTracker.pending == null || SystemClock.elapsedRealtime() - AppSessionTracker.lastCheck >= 60000L) {
         long now = AppSessionTracker.startTime = SystemClock.elapsedRealtime();
         long endTime = AppSessionTracker.endTime;
         boolean recent = true;
         // recent is true only when endTime was set and less than 5000 ms ago; with endTime 10000
         // and now 13000 it is true.
         if (endTime <= 0L || now - endTime >= 5000L) {
            recent = false;
         }

         AppSessionTracker.recentlyBackgrounded = recent;
         AppSessionTracker.endTime = 0L;
         // An idleTimeout of 0 flushes right away, unless the app was backgrounded moments
         // earlier.
         if (active && AppSessionTracker.shouldTrack() && idleTimeout == 0L && !AppSessionTracker.recentlyBackgrounded) {
            AppSessionTracker.flush();
         }
      }

   }

   @Override
   public final void onStarted(LifecycleOwnerRef owner) {
      AppSessionTracker tracker = AppSessionTracker.INSTANCE;
      boolean active = this.sessionHolder.sessionManager.isActive();
      long idleTimeout = ((SettingsState)((BackStackFlows)this.sessionHolder.settings.state).flow.getValue()).settings.idleTimeout;
      AppSessionTracker.foreground = true;
      long startTime = AppSessionTracker.startTime;
      boolean recentlyBackgrounded = AppSessionTracker.recentlyBackgrounded;
      // The stamps are cleared before any check, so every early return below still leaves the
      // tracker reset.
      AppSessionTracker.startTime = 0L;
      AppSessionTracker.endTime = 0L;
      AppSessionTracker.recentlyBackgrounded = false;
      // The counter rises once for each return that follows a recorded stamp, whether or not the
      // session is active.
      if (startTime > 0L) {
         Counter counter = AppSessionTracker.counter;
         counter.setCount(counter.getCount() + 1);
      }

      if (active) {
         if (!AppSessionTracker.shouldTrack()) {
            return;
         }

         if (startTime <= 0L) {
            return;
         }

         // A negative timeout turns flushing off.
         if (idleTimeout < 0L) {
            return;
         }

         // A recent background period extends the timeout to at least five minutes.
         if (recentlyBackgrounded) {
            idleTimeout = Math.max(idleTimeout, 300000L);
         }

         // With a timeout of 60000 and recentlyBackgrounded set, the limit becomes 300000, so
         // 200000 ms away does not flush.
         if (SystemClock.elapsedRealtime() - startTime >= idleTimeout) {
            AppSessionTracker.flush();
         }
      }

   }
}
