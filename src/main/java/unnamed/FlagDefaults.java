/*
 * Provides DEFAULT_FLAGS, set to zero when the class initializes.
 */
package unnamed;

public abstract class FlagDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        FlagPacker.pack(0, 0, 0, 0, 5);
    }
}
