/*
 * Actions in one class; the kind picks the body. Kind 9 puts a new random password into state
 * (the create-user screen's generate button).
 * Kind 20 runs the function held in callback (the media screen's retry).
 * Kind 21 raises the purge request in state (the media screen's remote purge row).
 * Kind 7 clears state (AdminScreenContent 3's host dismisses what it shows).
 */
package unnamed;

import kotlin.Unit;

public final class CheckedAction implements Action {
    public final byte kind;
    public ObservableState state;
    public ObservableState callback;

    public CheckedAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
                state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                state.setValue(TextCompose.randomToken());
                return Unit.INSTANCE;
            case 20:
                ((kotlin.jvm.functions.Function0<?>) callback.getValue()).invoke();
                return Unit.INSTANCE;
            case 21:
                state.setValue(true);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CheckedAction kind " + kind);
        }
    }
}
