/*
 * The key under which a context holds its dispatcher (ContinuationInterceptor.Key).
 */
package unnamed;

public final class InterceptorKey implements ContextKey {
    public static final InterceptorKey INSTANCE = new InterceptorKey();
}
