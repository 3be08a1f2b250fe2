/*
 * Holds a single shared EmptySlotMarker created with type byte 21.
 */
package unnamed;

public abstract class Defaults {
    public static final EmptySlotMarker DEFAULT_SPEC = new EmptySlotMarker((byte) 21);
}
