/*
 * Runs a loop that takes work from AdminComposables.next() while holding ThreadLocks.lock, and
 * executes each item after releasing the lock.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class WorkerThread extends Thread {
    public WorkerThread(String str) {
        super(str);
    }

    @Override
    public final void run() {
        while (true) {
            try {
                ReentrantLock reentrantLock = ThreadLocks.lock;
                reentrantLock.lock();
                ThreadLocks threadLocks;
                try {
                    threadLocks = AdminComposables.next();
                    // Getting ThreadLocks.pending back stops the thread and clears pending; a null
                    // item just loops again, and an interrupt is swallowed.
                    if (threadLocks == ThreadLocks.pending) {
                        ThreadLocks.pending = null;
                        return;
                    }
                } finally {
                    reentrantLock.unlock();
                }
                if (threadLocks != null) {
                    threadLocks.execute();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
