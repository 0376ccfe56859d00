/*
 * Serializes and deserializes UnsignedLongArray values element by element, exposing each element
 * to the encoder or decoder as an inline long. Encoding writes the first i stored longs at indices
 * 0 through i-1. Decoding appends one boxed element per call to a builder seeded from an existing
 * array, so the order of the decoder's calls decides each element's position.
 */
package shared;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

// Codec for arrays of unsigned longs held in a plain long[] storage.
public final class UnsignedLongArrayCodec extends BaseCodec {
    public static final UnsignedLongArrayCodec INSTANCE = new UnsignedLongArrayCodec();

    @Override
    public Object emptyValue() {
        return UnsignedLongArray.box(emptyContent());
    }

    @Override
    public int sizeOf(Object obj) {
        return collectionSize(((UnsignedLongArray) obj).storage());
    }

    @Override
    public Object builderOf(Object obj) {
        return toBuilder(((UnsignedLongArray) obj).storage());
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, Object obj, boolean flag) {
        decodeInto(decoder, i, (UnsignedLongArrayBuilder) obj);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object obj, int i) {
        encodeInto(encoder, ((UnsignedLongArray) obj).storage(), i);
    }

    private UnsignedLongArrayCodec() {
        // The single private instance is built with the UnsignedLong element serializer and is
        // shared through INSTANCE.
        super(ElementSerializers.forElement(UnsignedLong.TYPE));
    }

    protected static int collectionSize(long[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$collectionSize");
        return UnsignedLongArray.sizeOf(array);
    }

    protected static UnsignedLongArrayBuilder toBuilder(long[] array) {
        Intrinsics.checkNotNullParameter(array, "$this$toBuilder");
        return new UnsignedLongArrayBuilder(array, (byte) 0);
    }

    protected static long[] emptyContent() {
        return UnsignedLongArray.newStorage(0);
    }

    protected void decodeInto(CompositeDecoder decoder, int i, UnsignedLongArrayBuilder builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index i only selects which descriptor element the inline decoder reads; the value
        // lands at the builder's end, not at position i.
        builder.append(UnsignedLong.box(decoder.decodeInlineElement(getDescriptor(), i).decodeLong()));
    }

    protected void encodeInto(CompositeEncoder encoder, long[] content, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        int index = 0;
        // i is the count to write: i = 3 writes elements 0, 1 and 2 at matching descriptor
        // indices, and i = 0 writes nothing.
        while (index < i) {
            encoder.encodeInlineElement(getDescriptor(), index).encodeLong(UnsignedLongArray.get(content, index));
            index++;
        }
    }
}
