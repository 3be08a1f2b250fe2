/*
 * A dispatcher over another one that runs at most parallelism of its queued tasks at a time: each
 * worker, started on dispatcher while fewer than parallelism run, drains the queue.
 */
package unnamed;

public final class LimitedDispatcher extends CoroutineDispatcherBase {
    public DelayCapable delay;
    public CoroutineDispatcherBase dispatcher;
    public int parallelism;
    public TaskQueue queue;
    public Object workerLock;
    private int workers;

    @Override
    public void dispatch(ExecutionContext context, Runnable runnable) {
        queue.add(runnable);
        synchronized (workerLock) {
            if (workers >= parallelism) {
                return;
            }
            workers++;
        }
        dispatcher.dispatch(context, this::drain);
    }

    private void drain() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                try {
                    task.run();
                } catch (Throwable e) {
                    Thread thread = Thread.currentThread();
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
                }
                continue;
            }
            synchronized (workerLock) {
                if (queue.isEmpty()) {
                    workers--;
                    return;
                }
            }
        }
    }
}
