package app;

import o.DynamicAnimation$7;
import o.FloatPropertyCompat$1;
import o.PopupWindowCompat$Api19Impl;

/**
 * Array serializer whose elements use the ByteValue serializer, so each element is read and
 * written as a byte.
 */
public final class ByteArrayCodec extends DynamicAnimation$7 {
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec();
    
    private ByteArrayCodec() {
        super(SerializerHelper.serializer(ByteValue.INSTANCE));
    }

    @Override
    public Object $values() {
        return PopupWindowCompat$Api19Impl.$values(empty());
    }

    @Override
    public int Instrument(final Object array) {
        return sizeOf(((PopupWindowCompat$Api19Impl) array).$values());
    }

    @Override
    public Object valueOf(final Object array) {
        return toBuilder(((PopupWindowCompat$Api19Impl) array).$values());
    }

    @Override
    public void valueOf(final ElementDecoder decoder, final int n, final Object builder, final boolean flag) {
        // The flag argument is ignored; only the index and builder matter.
        readElementImpl(decoder, n, (FloatPropertyCompat$1) builder);
    }

    @Override
    public void valueOf(final ElementEncoder encoder, final Object content, final int n) {
        writeContentImpl(encoder, ((PopupWindowCompat$Api19Impl) content).$values(), n);
    }
    
    protected static byte[] empty() {
        return PopupWindowCompat$Api19Impl.$values(0);
    }
    
    protected void readElementImpl(final ElementDecoder decoder, final int n, final FloatPropertyCompat$1 byteArrayBuilder) {
        // Decodes element n as a byte and passes it to the builder.
        byteArrayBuilder.InstrumentAction(ByteValue.decodeValue(decoder.decodeElement(this.getDescriptor(), n).decodeByte()));
    }
    
    protected static int sizeOf(final byte[] array) {
        return PopupWindowCompat$Api19Impl.valueOf(array);
    }
    
    protected static FloatPropertyCompat$1 toBuilder(final byte[] array) {
        return new FloatPropertyCompat$1(array, (byte) 0);
    }
    
    protected void writeContentImpl(final ElementEncoder encoder, final byte[] content, final int n) {
        // Encodes elements at indices 0 to n-1, one byte each. Bytes at index n or beyond are
        // never written.
        for (int i = 0; i < n; ++i) {
            encoder.encodeElement(this.getDescriptor(), i).encodeByte(PopupWindowCompat$Api19Impl.$values(content, i));
        }
    }
}
