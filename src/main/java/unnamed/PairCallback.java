/*
 * Callbacks over two captured states; kind 3 is the plain-HTTP switch: turning it on asks first (first is
 * the confirm dialog's state), turning it off takes effect at once (second is the allow-HTTP state).
 */
package unnamed;

import kotlin.Unit;

public final class PairCallback implements BooleanCallback {
    public final byte kind;
    public Object first;
    public Object second;

    public PairCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if ((Boolean) value) {
            ((ObservableState) first).setValue(true);
        } else {
            ((ObservableState) second).setValue(false);
        }
        return Unit.INSTANCE;
    }
}
