/*
 * Serializes Kotlin unsigned bytes with kotlinx.serialization as an inline value over the built-in
 * Byte serializer, so the wire form is a single byte. The boxed entry points, deserialize and
 * serialize, wrap or unwrap through UnsignedByte. They delegate to decode and encode, which both
 * use the shared inline descriptor.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.InlineClassDescriptorKt;
import kotlin.jvm.internal.ByteCompanionObject;

public final class UByteSerializer implements KSerializer {
    public static final UByteSerializer INSTANCE = new UByteSerializer();
    /**
     * Named kotlin.UByte and built on the Byte serializer's descriptor, so formats can treat the
     * value as a plain byte.
     */
    private static final SerialDescriptor descriptor = InlineClassDescriptorKt.InlinePrimitiveDescriptor("kotlin.UByte", BuiltinSerializersKt.serializer(ByteCompanionObject.INSTANCE));

    private UByteSerializer() {
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        return UnsignedByte.box(decode(decoder));
    }

    /**
     * Throws ClassCastException for any value that is not a UByte.
     */
    @Override
    public void serialize(Encoder encoder, Object value) {
        encode(encoder, UnsignedByte.unbox(value));
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void encode(Encoder encoder, byte value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        // Opening an inline encoder lets the format react to the descriptor before the raw byte is
        // written. The byte goes out as is, so it appears as a signed value on the wire.
        encoder.encodeInline(getDescriptor()).encodeByte(value);
    }

    public byte decode(kotlinx.serialization.encoding.Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Mirrors encode by reading one byte through the inline decoder for the same descriptor.
        return UnsignedByte.of(decoder.decodeInline(getDescriptor()).decodeByte());
    }
}
