/*
 * A command queued on a SerialExecutor (kind 5): runs it, then lets the executor start the next.
 */
package unnamed;

public class SerialTask implements Runnable {
    public final byte kind;
    public SerialExecutor executor;
    public Runnable command;

    public SerialTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            command.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
