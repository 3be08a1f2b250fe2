/*
 * kotlinx.serialization's CompositeDecoder under its shortened member names: k reads the next
 * element index, g/l/e a String/Long/Boolean element, v and q a (nullable) serializable element,
 * n ends the structure.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class ty {
    private final CompositeDecoder decoder;

    public ty(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public final int k(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public final String g(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public final long l(SerialDescriptor descriptor, int index) {
        return decoder.decodeLongElement(descriptor, index);
    }

    public final boolean e(SerialDescriptor descriptor, int index) {
        return decoder.decodeBooleanElement(descriptor, index);
    }

    public final <T> T v(SerialDescriptor descriptor, int index, DeserializationStrategy<T> strategy, T previous) {
        return decoder.decodeSerializableElement(descriptor, index, strategy, previous);
    }

    public final <T> T q(SerialDescriptor descriptor, int index, DeserializationStrategy<T> strategy, T previous) {
        return decoder.decodeNullableSerializableElement(descriptor, index, strategy, previous);
    }

    public final void n(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
