/*
 * The scopes of a column's (a) and a box's (box) content, for ComposeLambdaBody's layouts.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class bv {
    private bv() {
    }

    public static final Object a = ColumnScopeInstance.INSTANCE;
    public static final Object box = BoxScopeInstance.INSTANCE;
}
