/*
 * Composable bodies in one class; the kind picks the body. Kind 2 is a search field's clear button:
 * it sets the field to the empty string through onValueChange.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearIconContent implements Function2<Object, Object, Object> {
    public final byte kind;
    public ValueCallback onValueChange;

    public ClearIconContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 2:
                ScreenBodies.clearButton((Composer) composer, onValueChange);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ClearIconContent kind " + kind);
        }
    }
}
