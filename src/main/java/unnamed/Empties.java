/*
 * The empty-slot marker: Composer.rememberedValue returns it for a slot never written (the
 * runtime's Composer.Empty). EMPTY and VALUE are the same object under the two names the code uses.
 */
package unnamed;

public final class Empties {
    private Empties() {
    }

    public static final EmptySlotMarker EMPTY = new EmptySlotMarker();

    public static final EmptyValue VALUE = EMPTY;
    public static final EmptyValue empty = EMPTY;
    public static final EmptyValue sentinel = EMPTY;
}
