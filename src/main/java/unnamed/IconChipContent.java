/*
 * Composable bodies in one class; the kind picks the body. Kind 0 is TextCompose.IconChip's card
 * content: the title, then the subtitle and the detail when present.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconChipContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public String title;
    public String subtitle;
    public String detail;

    public IconChipContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                ScreenBodies.cardLines((Composer) composer, title, subtitle, detail);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("IconChipContent kind " + kind);
        }
    }
}
