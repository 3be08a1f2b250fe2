/*
 * The layout params of an activity's content view: match parent both ways.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutHolder {
    public static final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private LayoutHolder() {
    }
}
