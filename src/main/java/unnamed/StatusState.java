/*
 * A Compose state read for its value (State) under the name SwitchTask gives it.
 */
package unnamed;

public interface StatusState extends ReadableState {
}
