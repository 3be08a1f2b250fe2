/*
 * Holds a single shared Empty2 created with type byte 21.
 */
package unnamed;

public abstract class Defaults {
    public static final Empty2 DEFAULT_SPEC = new Empty2((byte) 21);
}
