/*
 * kotlinx.serialization's CompositeEncoder with its members: encodeString/Boolean/LongElement
 * write an element, encode(Nullable)SerializableElement a (nullable) serializable element,
 * shouldEncodeElementDefault asks whether a default value is written, endStructure ends the structure.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Keeps one CompositeEncoder and passes each encode call straight to it. It also holds a static
 * dialog helper that has nothing to do with encoding.
 */
public final class ElementEncoder {
    private final CompositeEncoder encoder;

    public ElementEncoder(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    /**
     * Returns true when the format wants an element written even though it equals its default; on
     * false, a serializer may skip that element.
     */
    public final boolean shouldEncodeElementDefault(SerialDescriptor descriptor, int index) {
        return encoder.shouldEncodeElementDefault(descriptor, index);
    }

    public final void encodeStringElement(SerialDescriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public final void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value) {
        encoder.encodeBooleanElement(descriptor, index, value);
    }

    public final void encodeLongElement(SerialDescriptor descriptor, int index, long value) {
        encoder.encodeLongElement(descriptor, index, value);
    }

    /**
     * index must be the element's position in descriptor, the same index the decoding side reads
     * back through decodeElementIndex.
     */
    public final <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<T> strategy, T value) {
        encoder.encodeSerializableElement(descriptor, index, strategy, value);
    }

    /**
     * Unlike encodeSerializableElement, this accepts a null value, which the format writes as its
     * own null.
     */
    public final <T> void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, SerializationStrategy<T> strategy, T value) {
        encoder.encodeNullableSerializableElement(descriptor, index, strategy, value);
    }

    /**
     * Call once after the last element, to close the structure opened by the beginStructure call
     * that produced this encoder.
     */
    public final void endStructure(SerialDescriptor descriptor) {
        encoder.endStructure(descriptor);
    }

    /** ComposeLambdaBody 21: the reset-password dialog (CloseUtils' optionDialog) run again. */
    @SuppressWarnings("unchecked")
    public static void optionDialog(String title, Function0<?> onDismiss, BinaryLambda onConfirm, Composer composer, int changed) {
        // Casts onDismiss to Function0<Object> without a check to fit EncoderBase's signature; the
        // other arguments pass through unchanged.
        EncoderBase.Companion.optionDialog(title, (Function0<Object>) onDismiss, onConfirm, composer, changed);
    }
}
