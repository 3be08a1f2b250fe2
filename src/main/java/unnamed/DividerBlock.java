/*
 * Composable blocks in one class; the kind picks the body. Kind 1 is TextCompose.Divider's restart block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DividerBlock implements Function2<Object, Object, Object> {
    public final byte kind;
    public UiModifier modifier;

    public DividerBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 1:
                TextCompose.Divider(modifier, (Composer) composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DividerBlock kind " + kind);
        }
    }
}
