/*
 * A listener of events that carry an int, which ForwardingListener hands to its delegate.
 */
package unnamed;

public interface Listener {
    void onEvent(Object event, int value);
}
