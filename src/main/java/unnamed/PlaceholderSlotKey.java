/*
 * The key that PlaceholderSlot nodes share.
 */
package unnamed;

public final class PlaceholderSlotKey {
    public static final Object KEY = new Object();
}
