/*
 * kotlinx.serialization serializer for float arrays, built on the library's primitive array
 * serializer and configured with the float element serializer. The base class works through the
 * overridden hooks. For decoding it wraps the array in a FloatArrayBuilder and calls readElement,
 * which appends each float read. For encoding it calls writeContent, which writes the first size
 * elements in order. The constructor is private, so INSTANCE is the only instance.
 */
package o;

import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.FloatArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class FloatArrayCodec extends PrimitiveArraySerializer {
    public static final FloatArrayCodec INSTANCE = new FloatArrayCodec();

    @Override
    public Object empty() {
        return emptyArray();
    }

    @Override
    public int collectionSize(Object $this$size) {
        return size((float[]) $this$size);
    }

    @Override
    public Object toBuilder(Object $this$toBuilder) {
        return wrap((float[]) $this$toBuilder);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int index, PrimitiveArrayBuilder builder, boolean checkIndex) {
        decodeInto(decoder, index, (FloatArrayBuilder) builder);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object content, int size) {
        encodeInto(encoder, (float[]) content, size);
    }

    private FloatArrayCodec() {
        // The float element serializer gives this serializer's descriptor its float element type.
        super(BuiltinSerializersKt.serializer(FloatCompanionObject.INSTANCE));
    }

    protected static int size(float[] $this$size) {
        Intrinsics.checkNotNullParameter($this$size, "<this>");
        return $this$size.length;
    }

    protected static FloatArrayBuilder wrap(float[] $this$iterator) {
        Intrinsics.checkNotNullParameter($this$iterator, "<this>");
        return new FloatArrayBuilder($this$iterator);
    }

    protected void decodeInto(CompositeDecoder decoder, int index, FloatArrayBuilder builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        // The index is used only to read from the decoder; the builder position comes from how
        // many values were appended before.
        builder.append$kotlinx_serialization_core(decoder.decodeFloatElement(getDescriptor(), index));
    }

    /**
     * Despite its name, the third parameter is a count. With 3 it writes content[0], content[1]
     * and content[2] at element indices 0 to 2. A count above content.length throws
     * ArrayIndexOutOfBoundsException.
     */
    protected void encodeInto(CompositeEncoder encoder, float[] content, int index) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        for (int i = 0; i < index; i++) {
            encoder.encodeFloatElement(getDescriptor(), i, content[i]);
        }
    }

    /**
     * A new zero-length array is created on each call; empty() returns it.
     */
    protected static float[] emptyArray() {
        return new float[0];
    }
}
