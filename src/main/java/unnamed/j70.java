/*
 * androidx's DefaultLifecycleObserver under its shortened name: c is onStart, b is onStop.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface j70 extends DefaultLifecycleObserver {
    void b(o71 owner);

    void c(o71 owner);

    @Override
    default void onStart(LifecycleOwner owner) {
        c(new o71(owner));
    }

    @Override
    default void onStop(LifecycleOwner owner) {
        b(new o71(owner));
    }
}
