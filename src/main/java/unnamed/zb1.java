/*
 * kotlinx.serialization's CompositeEncoder under its shortened member names: T/M/Q write a
 * String/Boolean/Long element, S and R a (nullable) serializable element, k0 asks whether a
 * default value is written, V ends the structure.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class zb1 {
    private final CompositeEncoder encoder;

    public zb1(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public final boolean k0(SerialDescriptor descriptor, int index) {
        return encoder.shouldEncodeElementDefault(descriptor, index);
    }

    public final void T(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public final void M(SerialDescriptor descriptor, int index, boolean value) {
        encoder.encodeBooleanElement(descriptor, index, value);
    }

    public final void Q(SerialDescriptor descriptor, int index, long value) {
        encoder.encodeLongElement(descriptor, index, value);
    }

    public final <T> void S(SerialDescriptor descriptor, int index, SerializationStrategy<T> strategy, T value) {
        encoder.encodeSerializableElement(descriptor, index, strategy, value);
    }

    public final <T> void R(SerialDescriptor descriptor, int index, SerializationStrategy<T> strategy, T value) {
        encoder.encodeNullableSerializableElement(descriptor, index, strategy, value);
    }

    public final void V(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }

    /** ComposeLambdaBody 21: the reset-password dialog (CloseUtils' optionDialog) run again. */
    @SuppressWarnings("unchecked")
    public static void z(String title, Function0<?> onDismiss, tn0 onConfirm, Composer composer, int changed) {
        EncoderBase.Companion.optionDialog(title, (Function0<Object>) onDismiss, onConfirm, composer, changed);
    }
}
