/*
 * A piece of text (Compose's AnnotatedString), as a text field's callbacks take it.
 */
package unnamed;

public final class TextEvent {
    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
