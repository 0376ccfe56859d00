package app;

import kotlin.jvm.internal.Intrinsics;

/**
 * Encodes and decodes ShortArrayWrapper one element at a time, using the UnsignedShortValue
 * serializer's descriptor.
 */
public final class ShortArrayWrapperCodec extends BaseCodec {
    /**
     * Single shared instance; the constructor is private.
     */
    public static final ShortArrayWrapperCodec INSTANCE = new ShortArrayWrapperCodec();

    private ShortArrayWrapperCodec() {
        super(SerializerLookup.serializerFor(UnsignedShortValue.TYPE));
    }

    protected static int lengthOf(short[] array) {
        Intrinsics.checkNotNull(array, "$this$collectionSize");
        return ShortArrayWrapper.sizeOf(array);
    }

    protected static ShortArrayBuilder builderOf(short[] array) {
        Intrinsics.checkNotNull(array, "$this$toBuilder");
        return new ShortArrayBuilder(array, (byte) 0);
    }

    @Override
    public Object empty() {
        return ShortArrayWrapper.wrap(createEmptyArray());
    }

    @Override
    public int collectionSize(Object obj) {
        return lengthOf(((ShortArrayWrapper) obj).getStorage());
    }

    @Override
    public Object toBuilder(Object obj) {
        return builderOf(((ShortArrayWrapper) obj).getStorage());
    }

    @Override
    public void writeContent(ElementEncoder encoder, Object obj, int i) {
        encodeInto(encoder, ((ShortArrayWrapper) obj).getStorage(), i);
    }

    @Override
    public void readElement(ElementDecoder decoder, int i, Object obj, boolean z) {
        // Each call decodes one element at index i and appends it, so elements must arrive in
        // index order.
        decodeInto(decoder, i, (ShortArrayBuilder) obj);
    }

    /**
     * Storage of length 0, used as the empty collection.
     */
    protected static short[] createEmptyArray() {
        return ShortArrayWrapper.createStorage(0);
    }

    protected void decodeInto(ElementDecoder decoder, int i, ShortArrayBuilder builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.append(UnsignedShortValue.of(decoder.inlineElementDecoder(getDescriptor(), i).decodeShort()));
    }

    /**
     * Writes only the first i elements, at indexes 0 to i-1, each as an inline short.
     */
    protected void encodeInto(ElementEncoder encoder, short[] content, int i) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        for (int i2 = 0; i2 < i; i2++) {
            encoder.inlineElementEncoder(getDescriptor(), i2).encodeShort(ShortArrayWrapper.get(content, i2));
        }
    }
}
