/*
 * A request to move focus, in a direction.
 */
package unnamed;

public final class FocusDirectionEvent {
    public byte direction;
}
