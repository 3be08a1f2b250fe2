/*
 * Abstract View base that only passes its Context up; DEFAULT_STATE is a static constant set to 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class AbstractLayoutView extends View implements LayoutHost {
    public static final int DEFAULT_STATE;

    static {
        DEFAULT_STATE = 0;
    }

    public AbstractLayoutView(Context context) {
        super(context);
    }
}
