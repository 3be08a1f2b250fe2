/*
 * A legacy text field's state (Compose's LegacyTextFieldState): the autofill flags, the input
 * connection while an input method edits it, the edit processor, the field's value listener and
 * its current text layout.
 */
package unnamed;

public final class EditorState {
    public ObservableValue showKeyboard;
    public ObservableValue hasFocus;
    public InputConnectionListener connection;
    public InputMethodHost inputMethod;
    public OnValueChange inputSession;
    public EditRecord currentEvent;

    public EditRecord getCurrentEvent() {
        return currentEvent;
    }

    /** The field's onValueChange. */
    public interface OnValueChange {
        void update(TextFieldValue value);
    }
}
