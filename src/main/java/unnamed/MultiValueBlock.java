/*
 * Composable blocks in one class; the kind picks the body and how it reads the four fields. Kind 0 is
 * TextCompose.ActionRow's dialog body (the message, extra content in handler, the phrase to type,
 * the typed text's state in extra); kind 4 is TextCompose.LabeledButton's restart block (value,
 * onValueChange in handler, label, the modifier in extra).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiValueBlock implements Function2<Object, Object, Object> {
    public final byte kind;
    public String primaryText;
    public Object handler;
    public String secondaryText;
    public Object extra;

    public MultiValueBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                ScreenBodies.confirmBody((Composer) composer, primaryText, handler, secondaryText, (ObservableState) extra);
                return Unit.INSTANCE;
            case 4:
                TextCompose.LabeledButton(primaryText, (ValueCallback) handler, secondaryText, (UiModifier) extra, (Composer) composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("MultiValueBlock kind " + kind);
        }
    }
}
