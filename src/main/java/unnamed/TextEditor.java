/*
 * Compose's legacy text field (CoreTextField) as its semantics callbacks see it: its state, whether
 * it takes edits (enabled and not read-only) and its current value.
 */
package unnamed;

public final class TextEditor {
    public EditorState state;
    public boolean isEditing;
    public TextFieldValue textValue;

    /**
     * Sets the whole text (autofill, semantics' setText) with the cursor at its end: the input
     * connection hears of it, then the field's listener gets it. Nothing while the field takes no edits.
     */
    public static void commitText(EditorState state, String text, boolean isEditing) {
        if (!isEditing) {
            return;
        }
        TextFieldValue value = new TextFieldValue(text, Range.packRange(text.length(), text.length()), 4);
        if (state.connection != null) {
            state.connection.onEdit(null, value);
        }
        state.inputSession.update(value);
    }
}
