/*
 * A Compose state holder (MutableState) under the decompiled code's name. Of wraps a real state
 * object: reads and writes go to it, so recomposition follows them, and two wrappers of one state
 * are equal.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

public interface ObservableState extends MutableState<Object>, StatusState, CapturedState {
    @Override
    default Object component1() {
        return getValue();
    }

    @Override
    default Function1<Object, kotlin.Unit> component2() {
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }

    /** The state behind a real State; a read-only one refuses writes. */
    static ObservableState of(State<?> real) {
        return real instanceof ObservableState ? (ObservableState) real : new Of(real);
    }

    final class Of implements ObservableState {
        public final State<?> real;

        Of(State<?> real) {
            this.real = real;
        }

        @Override
        public Object getValue() {
            return real.getValue();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void setValue(Object value) {
            ((MutableState<Object>) real).setValue(value);
        }

        @Override
        public Object component1() {
            return real.getValue();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Function1<Object, kotlin.Unit> component2() {
            return ((MutableState<Object>) real).component2();
        }

        @Override
        public boolean equals(Object other) {
            return other == this || other instanceof Of && ((Of) other).real == real;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(real);
        }
    }
}
