/*
 * A pointer icon that is one of the platform's system icons, by id.
 */
package unnamed;

public final class SystemPointerIcon implements PointerIconSource {
    public int iconId;
}
