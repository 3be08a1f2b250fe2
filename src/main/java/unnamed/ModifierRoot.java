/*
 * The empty modifier (Modifier) that modifier chains start from.
 */
package unnamed;

public final class ModifierRoot extends UiModifier {
    public static final ModifierRoot INSTANCE = new ModifierRoot();

    private ModifierRoot() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}
