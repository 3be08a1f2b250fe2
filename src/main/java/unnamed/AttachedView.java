/*
 * A view that composes its content while attached (Compose's AbstractComposeView), under the
 * name SwitchTask's default case gives it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class AttachedView extends View {
    protected AttachedView(Context context) {
        super(context);
    }
}
