/*
 * A text field's value (Compose's TextFieldValue): its text and its selection, packed (start in the
 * high 32 bits, end in the low).
 */
package unnamed;

public final class TextFieldValue {
    public final TextEvent annotated;
    public final long selection;

    /** defaults: the arguments left out (4: the composition, which stays none). */
    public TextFieldValue(String text, long selection, int defaults) {
        this.annotated = new TextEvent(text);
        this.selection = selection;
    }
}
