/*
 * A text field's edit processor (Compose's EditProcessor): applies edit commands to its buffer and
 * gives the value that results.
 */
package unnamed;

import java.util.List;

public interface InputMethodHost {
    TextFieldValue applyEdits(List edits);
}
