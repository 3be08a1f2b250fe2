/*
 * Overview list items of alerts, in one class; the kind picks the item. Kind 1 is the attention
 * item: one row per alert (StatusAlert), most urgent first.
 */
package unnamed;

import java.util.List;

public final class AttentionSectionLambda implements ComposableFunction3 {
    public final byte kind;
    public List alerts;

    public AttentionSectionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
            case 1:
                OverviewSections.attention(alerts, (Composer) composer);
                return UnitResult.INSTANCE;
            default:
                throw new IllegalStateException("AttentionSectionLambda kind " + kind);
        }
    }
}
