/*
 * The empty modifier, Modifier itself, under the name CreateAdminScreenKt gives it.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class EmptyModifier extends UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier(Modifier.Companion);

    public EmptyModifier(Modifier real) {
        super(real);
    }
}
