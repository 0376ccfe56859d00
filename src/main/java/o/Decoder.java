/*
 * Extends the kotlinx Decoder with reads of primitives, strings, enums, null and inline values,
 * and with beginStructure, which returns this package's CompositeDecoder.
 * DefaultImpls.decodeSerializableValue hands the decoder to the strategy.
 */
package o;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialKind;

public interface Decoder extends kotlinx.serialization.encoding.Decoder {
    public SerialKind getKind();

    public String decodeString();

    public char decodeChar();

    /**
     * merge in AbstractCollectionSerializer pairs each call with endStructure on the returned
     * decoder.
     */
    public CompositeDecoder beginStructure(SerialDescriptor descriptor);

    public boolean decodeBoolean();

    public long decodeLong();

    public int decodeInt();

    public boolean decodeNotNullMark();

    public short decodeShort();

    public double decodeDouble();

    public Decoder decodeInline(SerialDescriptor descriptor);

    public byte decodeByte();

    public float decodeFloat();

    public int decodeEnum(SerialDescriptor descriptor);

    public Void decodeNull();

    public <T> T decodeSerializableValue(DeserializationStrategy<? extends T> deserializer);

    public static final class DefaultImpls {
        public static <T> T decodeSerializableValue(Decoder decoder, DeserializationStrategy<? extends T> deserializer) {
            // The strategy reads from this same decoder, so nested values use the decoder's own
            // reads.
            return deserializer.deserialize(decoder);
        }
    }
}
