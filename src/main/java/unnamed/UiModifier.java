/*
 * A Compose Modifier under the decompiled code's name: it wraps the real modifier and is itself a
 * Modifier (every member goes to the real one), so it can be handed to the library as it is, and
 * the code's own Modifier type.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class UiModifier extends LibraryValue implements unnamed.Modifier {
    public UiModifier(Modifier real) {
        super(real);
    }

    /** The real modifier behind value; Modifier itself for null. */
    public static Modifier of(Object value) {
        return value == null ? Modifier.Companion : (Modifier) unwrap(value);
    }

    private Modifier modifier() {
        return (Modifier) real;
    }

    @Override
    public <R> R foldIn(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        return modifier().foldIn(initial, operation);
    }

    @Override
    public <R> R foldOut(R initial, Function2<? super Element, ? super R, ? extends R> operation) {
        return modifier().foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1<? super Element, Boolean> predicate) {
        return modifier().any(predicate);
    }

    @Override
    public boolean all(Function1<? super Element, Boolean> predicate) {
        return modifier().all(predicate);
    }

    @Override
    public Modifier then(Modifier other) {
        return modifier().then(of(other));
    }
}
