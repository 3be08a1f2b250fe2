/*
 * The work waiting in a LimitedDispatcher: a concurrent queue of runnables.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class TaskQueue extends ConcurrentLinkedQueue<Runnable> {
}
