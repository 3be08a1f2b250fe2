/*
 * Handles text-editor callbacks, choosing behavior by a kind byte fixed at construction and acting
 * on the editor field, which must be set before invoke runs. Kind 0 applies an autofill value,
 * kind 1 appends the current edit record's value to a list, and kind 2 commits a text event. Every
 * other kind inserts a text event in place of the selection. The Boolean result says whether the
 * event was handled.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.util.List;

public final class EditorActionHandler implements BooleanCallback {
    public final byte kind;
    public TextEditor editor;

    public EditorActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        byte kind = this.kind;
        boolean result = true;
        CharSequence text = null;
        TextEditor editor = this.editor;
        switch (kind) {
            case 0: {
                AutofillEvent event = (AutofillEvent) argument;
                ObservableValue showKeyboard = editor.state.showKeyboard;
                Boolean trueValue = Boolean.TRUE;
                // Autofill raises both the keyboard flag and the focus flag before committing.
                showKeyboard.setValue(trueValue);
                editor.state.hasFocus.setValue(trueValue);
                EditorState state = editor.state;
                AutofillValue autofillValue = event.value;
                if (autofillValue.isText()) {
                    text = autofillValue.getTextValue();
                }

                // getClass is a null check: a non-text autofill value leaves text null and throws
                // NullPointerException here.
                text.getClass();
                TextEditor.commitText(state, (String) text, editor.isEditing);
                return trueValue;
            }
            case 1: {
                List list = (List)argument;
                // With no current event, nothing is appended and false is returned.
                if (editor.state.getCurrentEvent() == null) {
                    result = false;
                    break;
                }
                EditRecord record = editor.state.getCurrentEvent();
                record.getClass();
                list.add(record.value);
                break;
            }
            case 2: {
                TextEvent textEvent = (TextEvent)argument;
                TextEditor.commitText(editor.state, textEvent.text, editor.isEditing);
                return Boolean.TRUE;
            }
            default: {
                TextEvent event2 = (TextEvent)argument;
                // Insertion outside editing mode is refused with false.
                if (!editor.isEditing) {
                    result = false;
                    break;
                }
                
                InputConnectionListener listener = editor.state.connection;
                // With a connection, the insert goes through the input method as a
                // clear-then-replace edit pair, and both the listener and the session receive the
                // resulting value.
                if (listener != null) {
                    ClearSelection clear = new ClearSelection();
                    ReplaceSelection replace = new ReplaceSelection(event2, 1);
                    EditOperation[] operations = new EditOperation[]{clear, replace};
                    List edits = SynapseUiUtils.listOfArgs(operations);
                    EditorState state = editor.state;
                    InputMethodHost inputMethod = state.inputMethod;
                    EditorState.OnValueChange session = state.inputSession;
                    TextFieldValue updatedValue = inputMethod.applyEdits(edits);
                    listener.onEdit(null, updatedValue);
                    session.update(updatedValue);
                    break;
                }

                // Without a connection, the new text is spliced by hand: the characters before
                // start, then event2, then the characters from end onward.
                TextFieldValue textValue = editor.textValue;
                CharSequence textChars = textValue.annotated.text;
                long selection = textValue.selection;
                int i = Range.DEFAULT;
                // Selection packs start in the high 32 bits and end in the low 32; for example
                // 0x0000000200000005 gives start 2 and end 5.
                int start = Math.min((int) (selection >> 32), (int) (selection & 0xFFFFFFFFL));
                int end = Math.max((int) (selection >> 32), (int) (selection & 0xFFFFFFFFL));
                textChars.getClass();
                event2.getClass();
                if (end < start) {
                    Assertions.fail(ComposerHashing.buildMessage("End index (", end, ") is less than start index (", start, ")."));
                } else {
                    StringBuilder builder = new StringBuilder();
                    text = builder;
                    builder.append(textChars, 0, start);
                    builder.append(event2);
                    builder.append(textChars, end, textChars.length());
                }

                String newText = text.toString();
                // The cursor collapses just after the insert: start 2 plus a 3-char text gives
                // cursor 5, packed as range (5, 5).
                int cursor = start + event2.text.length();
                long newSelection = Range.packRange(cursor, cursor);
                editor.state.inputSession.update(new TextFieldValue(newText, newSelection, 4));
                break;
            }
        }

        return result;
    }
}
