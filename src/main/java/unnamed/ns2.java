/*
 * The key that PlaceholderSlot nodes share.
 */
package unnamed;

public final class ns2 {
    public static final Object a = new Object();
}
