/*
 * Applies a pointer icon to a view: a SystemPointerIcon supplies its own system icon id, any other
 * source uses system icon 1000, and the view is updated only when its current icon differs under
 * KeyUtils.equalsSafe, skipping redundant sets.
 */
package unnamed;

import android.content.Context;
import android.view.PointerIcon;
import android.view.View;

public final class PointerIconUpdater {
    public static final PointerIconUpdater INSTANCE;

    static {
        INSTANCE = new PointerIconUpdater();
    }

    public final void updatePointerIcon(final View view, final PointerIconSource pointerIconSource) {
        final Context context = view.getContext();
        PointerIcon pointerIcon;
        if (pointerIconSource instanceof SystemPointerIcon) {
            pointerIcon = PointerIcon.getSystemIcon(context, ((SystemPointerIcon)pointerIconSource).iconId);
        }
        else {
            pointerIcon = PointerIcon.getSystemIcon(context, 1000);
        }
        final PointerIcon pointerIcon2 = pointerIcon;
        if (!KeyUtils.equalsSafe((Object)view.getPointerIcon(), (Object)pointerIcon2)) {
            view.setPointerIcon(pointerIcon2);
        }
    }
}
