/*
 * Compose's CommitTextCommand: text in place of the composition or selection, the cursor then at
 * newCursorPosition (1: just after the text).
 */
package unnamed;

public final class ReplaceSelection implements EditOperation {
    public final TextEvent text;
    public final int newCursorPosition;

    public ReplaceSelection(TextEvent text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }
}
