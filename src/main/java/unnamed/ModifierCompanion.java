/*
 * The empty Modifier (Modifier.Companion): INSTANCE.
 */
package unnamed;

/**
 * A single shared BodyModifier that wraps Compose's empty Modifier.Companion, reached only through
 * INSTANCE because the constructor is private.
 */
public final class ModifierCompanion extends BodyModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
        super(androidx.compose.ui.Modifier.Companion);
    }
}
