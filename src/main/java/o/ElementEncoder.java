/*
 * Declares how a structure's elements are written by descriptor and index. It has one method per
 * primitive type and for strings, inline values, and serializable values with or without null,
 * plus a default-value check and endStructure to close. DefaultImpls gives the fallback for the
 * check.
 */
package o;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public interface ElementEncoder {
    public void encodeShortElement(SerialDescriptor descriptor, int index, short value);

    public void encodeIntElement(SerialDescriptor descriptor, int index, int value);

    public void encodeCharElement(SerialDescriptor descriptor, int index, char value);

    /**
     * Returns an Encoder that writes the inline element's value.
     */
    public Encoder encodeInlineElement(SerialDescriptor descriptor, int index);

    public void encodeByteElement(SerialDescriptor descriptor, int index, byte value);

    public void encodeStringElement(SerialDescriptor descriptor, int index, String value);

    public void encodeFloatElement(SerialDescriptor descriptor, int index, float value);

    public <T> void encodeSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.SerializationStrategy<? super T> serializer, T value);

    public void encodeDoubleElement(SerialDescriptor descriptor, int index, double value);

    public <T> void encodeNullableSerializableElement(SerialDescriptor descriptor, int index, kotlinx.serialization.SerializationStrategy<? super T> serializer, T value);

    public boolean shouldEncodeElementDefault(SerialDescriptor descriptor);

    public void endStructure(SerialDescriptor descriptor);

    public void encodeBooleanElement(SerialDescriptor descriptor, int index, boolean value);

    public void encodeLongElement(SerialDescriptor descriptor, int index, long value);

    public static final class DefaultImpls {
        /**
         * Returning true means elements that equal their defaults are still written.
         */
        public static boolean shouldEncodeElementDefault(SerialDescriptor descriptor) {
            return true;
        }
    }
}
