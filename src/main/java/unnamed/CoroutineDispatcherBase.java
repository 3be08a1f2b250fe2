/*
 * A base for coroutine dispatchers that is itself a context element registered under the
 * interceptor key. get and minusKey answer lookups both for that key and for the polymorphic KEY,
 * whose safeCast lambda decides whether this dispatcher matches. dispatch defaults to the shared
 * scheduler, and limitedParallelism wraps this dispatcher in a bounded one.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public abstract class CoroutineDispatcherBase extends ContextElementBase implements Element {
    public static final Key KEY;

    static {
        InterceptorKey baseKey = InterceptorKey.INSTANCE;
        ContextLambda cast = new ContextLambda((byte) 10);
        Key key = new Key();
        // KEY's baseKey is InterceptorKey, so a lookup by either key can reach a dispatcher
        // element.
        key.safeCast = cast;
        key.baseKey = baseKey;
        VarHandle.storeStoreFence();
        KEY = key;
    }

    public CoroutineDispatcherBase() {
        super(0);
        this.key = InterceptorKey.INSTANCE;
    }

    public void dispatch(ExecutionContext context, Runnable runnable) {
        SchedulerHolder.DEFAULT.dispatch(context, runnable);
    }

    public void dispatchYield(ExecutionContext context, Runnable runnable) {
        CoroutineCompleter.dispatchYield(this, context, runnable);
    }

    @Override
    public final Element get(ContextKey contextKey) {
        if (!(contextKey instanceof Key)) {
            if (InterceptorKey.INSTANCE == contextKey) {
                return this;
            }
            return null;
        }
        Key key = (Key) contextKey;
        // A Key matches when it is this element's own key or when its baseKey is that key; any
        // other Key gives null.
        if (this.key != key && key.baseKey != this.key) {
            return null;
        }
        // safeCast decides whether this element qualifies under the key; a null result falls
        // through to return null.
        Element element = (Element) key.safeCast.invoke(this);
        if (element instanceof Element) {
            return element;
        }
        return null;
    }

    public boolean isDispatchNeeded(ExecutionContext context) {
        // Only UnconfinedDispatcher reports that no dispatch is needed; every other subclass
        // inherits true unless it overrides this method.
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey contextKey) {
        if (!(contextKey instanceof Key)) {
            // Because this element is a whole context on its own, removing the interceptor key
            // leaves the empty context, while any other non-Key leaves it unchanged.
            return InterceptorKey.INSTANCE != contextKey ? this : EmptyContext.INSTANCE;
        }
        Key key = (Key) contextKey;
        if (this.key != key && key.baseKey != this.key) {
            return this;
        }
        // A matching Key removes this element only when safeCast accepts it; otherwise the context
        // stays as it is.
        return ((Element) key.safeCast.invoke(this)) != null ? EmptyContext.INSTANCE : this;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + RoomUiUtils.identityHex(this);
    }

    public CoroutineDispatcherBase limitedParallelism(int parallelism) {
        // The parallelism value is checked before any wrapper object is built.
        NodeChain.checkParallelism(parallelism);
        LimitedDispatcher limited = new LimitedDispatcher();
        // The wrapper reuses this dispatcher's delay support when it implements DelayCapable, and
        // uses DefaultDelay otherwise.
        DelayCapable delay = this instanceof DelayCapable ? (DelayCapable) this : null;
        limited.delay = delay == null ? DefaultDelay.INSTANCE : delay;
        limited.dispatcher = this;
        limited.parallelism = parallelism;
        limited.queue = new TaskQueue();
        limited.workerLock = new Object();
        VarHandle.storeStoreFence();
        return limited;
    }
}
