/*
 * Static helpers around composition scopes; startScope marks where CreateAdminScreen's layout
 * begins. The real runtime needs no call there, so it does nothing. enter, push and restore read a
 * state without observing it (AnimatedSwitchContent). encode writes JsonCodec's text.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;

public final class ScopeManager {
    private ScopeManager() {
    }

    public static void startScope(int changed, Composer composer) {
    }

    /** The current thread's snapshot, or null (Snapshot.currentThreadSnapshot). */
    public static AutoCleaner enter() {
        Snapshot current = Snapshot.Companion.getCurrentThreadSnapshot();
        return current == null ? null : new AutoCleaner(current);
    }

    /** Makes a snapshot current that does not observe reads (Snapshot.makeCurrentNonObservable). */
    public static AutoCleaner push(AutoCleaner previous) {
        return new AutoCleaner(Snapshot.Companion.makeCurrentNonObservable(previous == null ? null : previous.snapshot));
    }

    /** Undoes push: previous is current again, with its read observer (Snapshot.restoreNonObservable). */
    public static void restore(AutoCleaner previous, AutoCleaner nonObservable, BooleanCallback observer) {
        Snapshot.Companion.restoreNonObservable(previous == null ? null : previous.snapshot, nonObservable.snapshot,
                observer == null ? null : ((AutoCleaner.ReadObserver) observer).real);
    }

    /** kotlinx.serialization's encodeByWriter for JsonCodec: the real Json of its settings writes value into writer. */
    public static void encode(JsonCodec json, ReusableWriter writer, kotlinx.serialization.KSerializer serializer, Object value) {
        writer.write(json.config.json(json.serializersModule).encodeToString(serializer, value));
    }
}
