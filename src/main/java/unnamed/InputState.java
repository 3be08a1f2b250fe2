/*
 * The empty modifier (Modifier.Companion) under the name AdminScreenContent gives it: none.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class InputState extends UiModifier {
    public static final InputState none = new InputState(Modifier.Companion);

    private InputState(Modifier real) {
        super(real);
    }
}
