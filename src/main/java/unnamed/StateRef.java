/*
 * A state read for its value (SwitchTask 5).
 */
package unnamed;

public interface StateRef extends ReadableState {
}
