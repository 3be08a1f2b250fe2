/*
 * A controller's back-press callback (androidx.activity's OnBackPressedCallback): flush enables it
 * while more than one entry is on the back stack.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

public final class BackPressState {
    public BackStackParent parent;
    public OnBackPressedCallback callback;

    public void flush() {
        if (callback != null) {
            callback.setEnabled(parent.entryStack.size > 1);
        }
    }
}
