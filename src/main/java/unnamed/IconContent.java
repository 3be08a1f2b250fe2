/*
 * Three-argument composable that renders icon through ImageComposables.iconRenderer with flags 48.
 * Both kind branches behave the same: they cast the first argument to ColorUtils and the third to
 * a Number of change flags.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class IconContent implements ComposableFunction3 {
    public final byte kind;
    public Drawable icon;

    public IconContent(byte b) {
        this.kind = b;
    }
    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            case 0: {
                final long color = ((ColorUtils)o).value;
                final UiComposer composer = (UiComposer)o2;
                final int intValue = ((Number)o3).intValue();
                // shouldRun gets bit 0 and whether bits 0 and 4 differ from 0x10; when it returns
                // false the group is skipped.
                if (composer.shouldRun(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    ImageComposables.iconRenderer.render(this.icon, composer, 48);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            default: {
                final long color = ((ColorUtils)o).value;
                final UiComposer composer = (UiComposer)o2;
                final int intValue = ((Number)o3).intValue();
                if (composer.shouldRun(intValue & 0x1, (intValue & 0x11) != 0x10)) {
                    ImageComposables.iconRenderer.render(this.icon, composer, 48);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
