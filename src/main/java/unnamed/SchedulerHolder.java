/*
 * The shared scheduler that a dispatcher hands its work to by default: the real Dispatchers.Default.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class SchedulerHolder {
    public static final SchedulerHolder DEFAULT = new SchedulerHolder();

    public void dispatch(ExecutionContext context, Runnable runnable) {
        Dispatchers.getDefault().dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }
}
