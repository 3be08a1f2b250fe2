/*
 * Text styles of the app's own; HINT is the monospace style for ids and generated secrets.
 */
package unnamed;

public final class Palette {
    private Palette() {
    }

    /** No style of its own: the text takes the surrounding LocalTextStyle. */
    public static final Object defaultStyle = null;
    public static final TextColor HINT = new TextColor(ScreenPartsKt.getCodeTextStyle());
    /** The style of a value to type or copy (an id, a password): HINT. */
    public static final TextColor secondary = HINT;
}
