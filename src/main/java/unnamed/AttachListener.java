/*
 * A view's attach-state listener under the decompiled code's name.
 */
package unnamed;

import android.view.View;

public interface AttachListener extends View.OnAttachStateChangeListener {
}
