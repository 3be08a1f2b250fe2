/*
 * The receiver of a row's content (RowScope); weighted is Modifier.weight(1f) inside a row.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScopeInstance;

public final class RowContentScope extends LibraryValue {
    public RowContentScope(Object real) {
        super(real);
    }

    public static UiModifier weighted() {
        return new UiModifier(RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1f, true));
    }
}
