/*
 * The state machine that a suspended call (ResumableCall) keeps while it waits.
 */
package unnamed;

public interface CallState {
}
