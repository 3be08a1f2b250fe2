/*
 * A Compose state read for its value (State) under the name AdminPanelContent gives it; every
 * ObservableState is one.
 */
package unnamed;

public interface ReadableState extends CapturedState {
    Object getValue();
}
