/*
 * The focus owner that moves focus in a direction.
 */
package unnamed;

public abstract class FocusControllerImpl implements FocusController {
    public abstract boolean moveFocus(byte direction, boolean force);
}
