/*
 * A callback that writes its argument into state; kind 0 expects a String, and any other kind
 * expects a TextValue.
 */
package unnamed;

import kotlin.Unit;

public final class StateSetter2 implements BooleanCallback {
    public final byte kind;

    public ObservableState state;

    public StateSetter2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                // A null argument fails here before the state is touched, and a wrong type fails
                // at the cast.
                text.getClass();
                this.state.setValue(text);
                return Unit.INSTANCE;
            default:
                TextValue value = (TextValue) obj;
                value.getClass();
                this.state.setValue(value);
                return Unit.INSTANCE;
        }
    }
}
