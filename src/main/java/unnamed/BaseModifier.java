/*
 * The empty modifier, Modifier itself, that modifier chains start from.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class BaseModifier extends UiModifier {
    public static final BaseModifier INSTANCE = new BaseModifier(Modifier.Companion);
    public static final BaseModifier EMPTY = INSTANCE;

    public BaseModifier(Modifier real) {
        super(real);
    }
}
