/*
 * Composable bodies in one class; the kind picks the body. Kinds 2 (a search field's placeholder),
 * 3 (a filter chip's label) and 4 (a dialog's title) each show text.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public String text;

    public LabelContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 2:
                ScreenBodies.text((Composer) composer, text);
                return Unit.INSTANCE;
            case 3:
                ScreenBodies.text((Composer) composer, text);
                return Unit.INSTANCE;
            case 4:
                ScreenBodies.text((Composer) composer, text);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("LabelContent kind " + kind);
        }
    }
}
