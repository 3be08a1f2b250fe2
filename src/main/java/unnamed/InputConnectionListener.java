/*
 * A text field's input session (Compose's TextInputSession): onEdit tells the input method of a
 * value set from outside it.
 */
package unnamed;

public interface InputConnectionListener {
    void onEdit(TextFieldValue oldValue, TextFieldValue newValue);
}
