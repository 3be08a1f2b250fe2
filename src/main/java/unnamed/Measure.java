/*
 * A flag that SwitchTask 8 sets: whether the outline changed.
 */
package unnamed;

public final class Measure {
    public boolean value;
}
