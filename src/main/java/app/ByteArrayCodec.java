/*
 * Serializes unsigned byte arrays as a sequence of inline byte elements for kotlinx.serialization.
 * The overridden base-class hooks receive untyped Objects, cast them to UnsignedByteArray or its
 * builder, and pass the raw byte[] storage to protected helpers. Writing emits the elements at
 * indexes 0 to n-1 one by one. Reading appends one decoded byte per call to a builder that
 * builderOf seeds from an existing array.
 */
package app;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import shared.BaseCodec;
import shared.UnsignedByte;
import shared.UnsignedByteArray;
import shared.UnsignedByteArrayBuilder;

/**
 * Array serializer whose elements use the unsigned byte serializer, so each element is read and
 * written as a byte.
 */
public final class ByteArrayCodec extends BaseCodec {
    /**
     * Shared singleton; the private constructor keeps other code from creating more instances.
     */
    public static final ByteArrayCodec INSTANCE = new ByteArrayCodec();
    
    private ByteArrayCodec() {
        super(UnsignedByte.serializer(UnsignedByte.TYPE));
    }

    @Override
    public Object emptyValue() {
        return UnsignedByteArray.box(empty());
    }

    @Override
    public int sizeOf(final Object array) {
        return sizeOf(((UnsignedByteArray) array).storage());
    }

    @Override
    public Object builderOf(final Object array) {
        return toBuilder(((UnsignedByteArray) array).storage());
    }

    @Override
    public void readElement(final CompositeDecoder decoder, final int n, final Object builder, final boolean flag) {
        readElementImpl(decoder, n, (UnsignedByteArrayBuilder) builder);
    }

    @Override
    public void writeContent(final CompositeEncoder encoder, final Object content, final int n) {
        writeContentImpl(encoder, ((UnsignedByteArray) content).storage(), n);
    }
    
    protected static byte[] empty() {
        return UnsignedByteArray.newStorage(0);
    }
    
    protected void readElementImpl(final CompositeDecoder decoder, final int n, final UnsignedByteArrayBuilder byteArrayBuilder) {
        // Index n selects the inline element decoder, and the decoded signed byte is boxed as an
        // unsigned byte before it is appended.
        byteArrayBuilder.append(UnsignedByte.box(decoder.decodeInlineElement(this.getDescriptor(), n).decodeByte()));
    }
    
    protected static int sizeOf(final byte[] array) {
        return UnsignedByteArray.sizeOf(array);
    }
    
    protected static UnsignedByteArrayBuilder toBuilder(final byte[] array) {
        return new UnsignedByteArrayBuilder(array, (byte) 0);
    }
    
    protected void writeContentImpl(final CompositeEncoder encoder, final byte[] content, final int n) {
        // Only the first n elements are written; n comes from the caller rather than from the
        // array's size.
        for (int i = 0; i < n; ++i) {
            encoder.encodeInlineElement(this.getDescriptor(), i).encodeByte(UnsignedByteArray.get(content, i));
        }
    }
}
