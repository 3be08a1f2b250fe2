/*
 * The icon of an encrypted (HTTPS) connection (lockIcon), and the cached open-lock icon of the
 * server cards (lockOpen).
 */
package unnamed;

public final class LockIcons {
    public static ImageVector lockOpen;

    private LockIcons() {
    }

    public static ImageSlot lockIcon() {
        return RowIcons.lock;
    }
}
