/*
 * A state holding the nearest item range (SwitchTask 5).
 */
package unnamed;

public interface RangeState extends ReadableState {
}
