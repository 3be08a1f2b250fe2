/*
 * The scopes of a column's (column) and a box's (box) content, for ComposeLambdaBody's layouts.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;

public final class LayoutScopes {
    private LayoutScopes() {
    }

    public static final Object column = ColumnScopeInstance.INSTANCE;
    public static final Object box = BoxScopeInstance.INSTANCE;
}
