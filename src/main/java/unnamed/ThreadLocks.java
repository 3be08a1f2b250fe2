/*
 * A task queued for WorkerThread: the queue, its lock, and the pending marker that stops the thread.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.locks.ReentrantLock;

public abstract class ThreadLocks {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final LinkedBlockingQueue<ThreadLocks> queue = new LinkedBlockingQueue<>();
    public static ThreadLocks pending;

    public abstract void execute();
}
