/*
 * A dispatcher's yield: by default the work is dispatched as any other.
 */
package unnamed;

public final class CoroutineCompleter {
    private CoroutineCompleter() {
    }

    public static void dispatchYield(CoroutineDispatcherBase dispatcher, ExecutionContext context, Runnable runnable) {
        dispatcher.dispatch(context, runnable);
    }
}
