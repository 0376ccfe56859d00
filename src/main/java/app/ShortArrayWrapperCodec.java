/*
 * Singleton kotlinx.serialization collection codec for ShortArrayWrapper, whose elements are
 * unsigned shorts kept in a raw short array. sizeOf and writeContent unwrap that storage so the
 * elements can be written. builderOf and readElement go through a ShortArrayBuilder so decoded
 * elements can be appended one at a time. emptyValue wraps a zero-length array.
 */
package app;

import kotlin.UShort;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import shared.BaseCodec;

public final class ShortArrayWrapperCodec extends BaseCodec {
    public static final ShortArrayWrapperCodec INSTANCE = new ShortArrayWrapperCodec();

    /**
     * The built-in UShort serializer is handed to the base class as the element serializer.
     */
    private ShortArrayWrapperCodec() {
        super(BuiltinSerializersKt.serializer(UShort.Companion));
    }

    protected static int lengthOf(short[] array) {
        Intrinsics.checkNotNull(array, "$this$collectionSize");
        return ShortArrayWrapper.sizeOf(array);
    }

    protected static ShortArrayBuilder builderOf(short[] array) {
        Intrinsics.checkNotNull(array, "$this$toBuilder");
        // The builder starts from the wrapper's current storage.
        return new ShortArrayBuilder(array, (byte) 0);
    }

    @Override
    public Object emptyValue() {
        return ShortArrayWrapper.wrap(createEmptyArray());
    }

    @Override
    public int sizeOf(Object obj) {
        return lengthOf(((ShortArrayWrapper) obj).getStorage());
    }

    @Override
    public Object builderOf(Object obj) {
        return builderOf(((ShortArrayWrapper) obj).getStorage());
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object obj, int i) {
        encodeInto(encoder, ((ShortArrayWrapper) obj).getStorage(), i);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, Object obj, boolean z) {
        decodeInto(decoder, i, (ShortArrayBuilder) obj);
    }

    protected static short[] createEmptyArray() {
        return ShortArrayWrapper.createStorage(0);
    }

    protected void decodeInto(CompositeDecoder decoder, int i, ShortArrayBuilder builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // Element i is decoded inline as a raw short and then wrapped as an unsigned value before
        // it is appended, so elements land in the builder in the order they are read.
        builder.append(UnsignedShortValue.of(decoder.decodeInlineElement(getDescriptor(), i).decodeShort()));
    }

    protected void encodeInto(CompositeEncoder encoder, short[] content, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes elements 0 through i-1, where i is the count to write, each as a raw short inline
        // at its own index; a count of 0 writes nothing.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeInlineElement(getDescriptor(), i2).encodeShort(ShortArrayWrapper.get(content, i2));
        }
    }
}
