package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;

/**
 * Stateless singleton; the descriptor registers the unsigned type as an inline wrapper around the
 * plain byte serializer.
 */
public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    private static final TypeDescriptor descriptor = InlineDescriptors.create("kotlin.UByte", BuiltinSerializers.serializer(ByteCompanion.INSTANCE));

    private UByteSerializer() {
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        return UnsignedByte.box(decode(decoder));
    }

    /**
     * Throws ClassCastException for any value that is not an UnsignedByte.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        encode(encoder, ((UnsignedByte) value).unbox());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    public void encode(Encoder encoder, byte value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(getDescriptor()).encodeByte(value);
    }

    public byte decode(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return UnsignedByte.of(decoder.decodeInline(getDescriptor()).decodeByte());
    }
}
