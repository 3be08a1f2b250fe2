/*
 * TextCompose.ActionRow's restart block: runs it again with the arguments it was called with.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionRowBlock implements Function2<Object, Object, Object> {
    public String title;
    public String message;
    public String confirmPhrase;
    public String confirmLabel;
    public Action onDismiss;
    public Action onConfirm;
    public ComposableSlot extraContent;
    /**
     * The change flags of the first call; invoke uses these, not the changed value it is passed.
     */
    public int changed;
    public byte defaults;

    @Override
    public Object invoke(Object composer, Object changed) {
        // Setting the low bit before updateChangedFlags is Compose's force flag, so this restart
        // is not skipped as unchanged.
        TextCompose.ActionRow(title, message, confirmPhrase, confirmLabel, onDismiss, onConfirm, extraContent, (Composer) composer, ChangedFlags.updateChangedFlags(this.changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
