/*
 * Keeps the arguments of one MaterialComposables.surfaceColumn call and replays them whenever f is invoked, returning Unit.INSTANCE.
 */
package unnamed;

public final class ContentRecomposer implements BinaryLambda {
    public BodyModifier modifier;
    public BrushSpec brush;
    public long color;
    public PaddingValuesRef spec;
    public ArrangementValue config;
    public ContentBlock content;
    public int changed;
    public byte defaults;

    @Override
    public final Object f(Object obj, Object obj2) {
        BodyModifier modifier = this.modifier;
        BrushSpec brush = this.brush;
        long color = this.color;
        PaddingValuesRef spec = this.spec;
        ArrangementValue config = this.config;
        ContentBlock content = this.content;
        int changed = this.changed;
        byte defaults = this.defaults;
        ComposerImpl composer = (ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // obj2 is only type- and null-checked. The stored changed gets its low bit set before
        // RestartCalls.updateChangedFlags, so 4 becomes 5.
        MaterialComposables.surfaceColumn(modifier, brush, color, spec, config, content, composer, RestartCalls.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
