/*
 * A pending bring-into-view request (SwitchTask 3): its bounds, and the coroutine waiting for it.
 */
package unnamed;

public final class NodeEntry {
    public Action boundsProvider;
    public Waiter continuation;

    public interface Waiter {
        void resume(Object value);
    }
}
