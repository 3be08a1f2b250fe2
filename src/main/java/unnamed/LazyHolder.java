/*
 * A lazy value (kotlin's synchronized lazy): the initializer runs once, on the first read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Holds one value that is computed on the first read: getValue runs initializer at most once under
 * the instance lock, and isInitialized reports whether that read has happened.
 */
public final class LazyHolder implements Lazy<Object> {
    public final byte kind;
    public Function0<?> initializer;
    private Object value;
    private boolean initialized;

    /**
     * When initialized is passed as true, initializer never runs and getValue returns null.
     */
    public LazyHolder(byte kind, boolean initialized) {
        this.kind = kind;
        this.initialized = initialized;
    }

    @Override
    public synchronized Object getValue() {
        if (!initialized) {
            // If initializer throws, initialized stays false, so the next read runs it again.
            value = initializer.invoke();
            initialized = true;
            // Drops the initializer once its value is stored, so it is not kept alive.
            initializer = null;
        }
        return value;
    }

    @Override
    public synchronized boolean isInitialized() {
        return initialized;
    }
}
