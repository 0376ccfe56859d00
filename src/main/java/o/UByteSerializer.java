package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton; the descriptor registers the unsigned type as an inline wrapper around the
 * plain byte serializer.
 */
public final class UByteSerializer implements ValueSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    private static final TypeDescriptor descriptor = InlineDescriptors.create("kotlin.UByte", BuiltinSerializers.serializer(ByteCompanion.INSTANCE));

    private UByteSerializer() {
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return UnsignedByte.box(decode(decoder));
    }

    /**
     * Throws ClassCastException for any value that is not an UnsignedByte.
     */
    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        encode(encoder, ((UnsignedByte) value).unbox());
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    public void encode(ValueEncoder encoder, byte value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeInline(getDescriptor()).encodeByte(value);
    }

    public byte decode(ValueDecoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return UnsignedByte.of(decoder.decodeInline(getDescriptor()).decodeByte());
    }
}
