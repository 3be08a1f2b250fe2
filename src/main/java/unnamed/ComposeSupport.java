/*
 * The built Outlined.FileUpload icon, kept once made; and a modifier materialized for a layout node.
 */
package unnamed;

public final class ComposeSupport {
    private ComposeSupport() {
    }

    public static ImageSlot fileUpload;

    public static UiModifier materializeModifier(Composer composer, Object modifier) {
        return ModifierMaterializer.materialize(composer, modifier);
    }
}
