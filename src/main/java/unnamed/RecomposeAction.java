/*
 * Function2 restart block for ButtonComposables.button. Both variants read the stored action,
 * model, content and changed, then call button with ChangedFlags.updateChangedFlags(changed | 1)
 * and return Unit, so the variant byte does not change the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public Action action;
    public Model model;
    public ComposableSlot content;
    /**
     * The caller's changed bits; bit 1 is always added before the call.
     */
    public int changed;
    public final byte variant;

    public RecomposeAction(byte b) {
        variant = b;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                {
                    Action action = this.action;
                    Model model = this.model;
                    ComposableSlot content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ButtonComposables.button(action, model, content, composer, ChangedFlags.updateChangedFlags(changed | 1));
                    return unit;
                }
            default:
                {
                    Action action = this.action;
                    Model model = this.model;
                    ComposableSlot content = this.content;
                    int changed = this.changed;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ButtonComposables.button(action, model, content, composer, ChangedFlags.updateChangedFlags(changed | 1));
                    return unit;
                }
        }
    }
}
