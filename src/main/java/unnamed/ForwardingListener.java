/*
 * Listener that passes every event and its int argument unchanged to delegate.
 */
package unnamed;

public final class ForwardingListener implements Listener {
    public java.util.function.ObjIntConsumer delegate;

    @Override
    public final void onEvent(Object event, int i) {
        delegate.accept(event, i);
    }
}
