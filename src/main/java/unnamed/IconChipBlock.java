/*
 * Composable blocks in one class; the kind picks the body. Kind 0 is TextCompose.IconChip's restart block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A Compose restart block: the composer arrives as the first argument, the changed argument is
 * ignored, and the byte fixed at construction picks the body.
 */
public final class IconChipBlock implements Function2<Object, Object, Object> {
    public final byte kind;
    public String title;
    public String subtitle;
    public UiModifier modifier;
    public String detail;
    /**
     * A bit mask of defaulted arguments, handed unchanged to IconChip.
     */
    public byte defaults;

    public IconChipBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // Passes 1 through ChangedFlags.updateChangedFlags because this block stores no
                // changed flags from the caller.
                TextCompose.IconChip(title, subtitle, modifier, detail, (Composer) composer, ChangedFlags.updateChangedFlags(1), defaults);
                return Unit.INSTANCE;
            default:
                // Only kind 0 has a body, so a block built with any other kind throws the first
                // time it runs.
                throw new IllegalStateException("IconChipBlock kind " + kind);
        }
    }
}
