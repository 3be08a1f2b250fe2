/*
 * A packed long colour value (ValueAdapter 22), and the default colour bits.
 */
package unnamed;

public final class ColorUtils {
    public static final int DEFAULT_BITS = 16;
    /** Read where Color's companion is (ContextMenuColors); no value of it is used. */
    public static final int SEED = 0;
    /** Black, the fill of the icons the code builds (ReportsAndTokensContent). */
    public static final long black = Colors.BLACK;
    /** The same black under the name UserDetailsContent reads. */
    public static final long defaultColor = Colors.BLACK;
    /** Blue, the outline of layout bounds (ModifierLayoutNode). */
    public static final long FOCUS_COLOR = Colors.BLUE;
    public final long value;

    public ColorUtils(long value) {
        this.value = value;
    }

    public static String toColorString(long value) {
        return ColorComparator.colorString(value);
    }
}
