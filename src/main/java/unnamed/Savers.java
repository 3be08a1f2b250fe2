/*
 * The savers ValueAdapter restores nested values through: a StyleSet through 14, a list of entries through 27; the others keep the stored value as it is (ValueAdapter 13).
 */
package unnamed;

public final class Savers {
    private Savers() {
    }

    public static final Saver OFFSET_SAVER = new Saver(new ValueAdapter((byte) 13), new ValueAdapter((byte) 13));
    public static final Saver ENTRY_SAVER = new Saver(new ValueAdapter((byte) 13), new ValueAdapter((byte) 13));
    public static final Saver LIST_SAVER = new Saver(new ValueAdapter((byte) 13), new ValueAdapter((byte) 27));
    public static final Saver STYLE_SET_SAVER = new Saver(new ValueAdapter((byte) 13), new ValueAdapter((byte) 14));
    public static final ValueSaver EPOCH_SAVER = new ValueSaver(new ValueAdapter((byte) 13), new ValueAdapter((byte) 13));
    public static final ValueSaver COLOR_SAVER = new ValueSaver(new ValueAdapter((byte) 13), new ValueAdapter((byte) 13));
    public static final ValueSaver POSITION_SAVER = new ValueSaver(new ValueAdapter((byte) 13), new ValueAdapter((byte) 13));
}
