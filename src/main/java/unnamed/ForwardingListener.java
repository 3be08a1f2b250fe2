/*
 * Listener that passes every event and its int argument unchanged to delegate.
 */
package unnamed;

public final class ForwardingListener implements Listener {
    public Consumer2 delegate;

    @Override
    public final void onEvent(Event event, int i) {
        delegate.accept(event, i);
    }
}
