/*
 * The icon of an encrypted (HTTPS) connection.
 */
package unnamed;

public final class LockIcons {
    private LockIcons() {
    }

    public static ImageSlot lockIcon() {
        return RowIcons.lock;
    }
}
