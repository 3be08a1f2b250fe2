/*
 * Composable blocks in one class; the kind picks the body. Kind 8 is TextCompose.Spacer's restart block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerContent implements Function2<Object, Object, Object> {
    public final byte kind;


    public SpacerContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 8:
                TextCompose.Spacer(ChangedFlags.updateChangedFlags(1), (Composer) composer);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("SpacerContent kind " + kind);
        }
    }
}
