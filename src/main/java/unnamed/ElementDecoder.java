/*
 * kotlinx.serialization's CompositeDecoder with its members: decodeElementIndex reads the
 * next element index, decodeString/Long/BooleanElement an element, decode(Nullable)SerializableElement
 * a (nullable) serializable element, endStructure ends the structure.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

/**
 * Keeps one CompositeDecoder and passes each call straight to it, so every result and exception
 * comes from the library itself.
 */
public final class ElementDecoder {
    private final CompositeDecoder decoder;

    public ElementDecoder(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    /**
     * Returns the position of the next element in descriptor, or CompositeDecoder.DECODE_DONE (-1)
     * once the structure has no more; an index the descriptor lacks can go to
     * DecodingErrors.reportUnknownIndex.
     */
    public final int decodeElementIndex(SerialDescriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public final String decodeStringElement(SerialDescriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public final long decodeLongElement(SerialDescriptor descriptor, int index) {
        return decoder.decodeLongElement(descriptor, index);
    }

    public final boolean decodeBooleanElement(SerialDescriptor descriptor, int index) {
        return decoder.decodeBooleanElement(descriptor, index);
    }

    /**
     * previous is the value already decoded for this index, or null when there is none, and is
     * passed on for the library to use.
     */
    public final <T> T decodeSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<T> strategy, T previous) {
        return decoder.decodeSerializableElement(descriptor, index, strategy, previous);
    }

    /**
     * Same as decodeSerializableElement, except the format may report a null in place of a value.
     */
    public final <T> T decodeNullableSerializableElement(SerialDescriptor descriptor, int index, DeserializationStrategy<T> strategy, T previous) {
        return decoder.decodeNullableSerializableElement(descriptor, index, strategy, previous);
    }

    /**
     * Call after decodeElementIndex returns DECODE_DONE, to close the structure opened by the
     * beginStructure call that produced this decoder.
     */
    public final void endStructure(SerialDescriptor descriptor) {
        decoder.endStructure(descriptor);
    }
}
