/*
 * A text field's value as the undo history keeps it: the text.
 */
package unnamed;

public final class TextValue {
    public String text;
}
