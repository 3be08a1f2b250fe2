/*
 * Holds one lazily initialised value shared through a static field; the initializer is attached
 * before the holder is published.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class MainDispatcherHolder {
    public static final LazyHolder instance;

    static {
        SharedLambda initializer = new SharedLambda((byte) 20);
        VarHandle.storeStoreFence();
        LazyHolder lazyHolder = new LazyHolder((byte) 20, false);
        lazyHolder.initializer = initializer;
        VarHandle.storeStoreFence();
        instance = lazyHolder;
    }
}
