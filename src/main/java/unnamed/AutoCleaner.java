/*
 * The current thread's snapshot (Snapshot) under the name AnimatedSwitchContent gives it, for
 * reading a state without observing it (ScopeManager.enter, push, restore); owner is its read
 * observer.
 */
package unnamed;

import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.jvm.functions.Function1;

public final class AutoCleaner {
    public final Snapshot snapshot;

    AutoCleaner(Snapshot snapshot) {
        this.snapshot = snapshot;
    }

    public BooleanCallback owner() {
        Function1 observer = snapshot.getReadObserver();
        return observer == null ? null : new ReadObserver(observer);
    }

    static final class ReadObserver implements BooleanCallback {
        final Function1 real;

        ReadObserver(Function1 real) {
            this.real = real;
        }

        @Override
        public Object invoke(Object value) {
            return real.invoke(value);
        }
    }
}
