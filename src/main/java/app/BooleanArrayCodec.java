/*
 * Serializes boolean[] through kotlinx.serialization's PrimitiveArraySerializer, built on the
 * built-in Boolean element serializer. Each overridden framework hook (empty, collectionSize,
 * toBuilder, readElement, writeContent) casts its untyped argument and forwards to a typed helper.
 * Decoding appends one decoded boolean per element index to a BooleanArrayBuilder, and encoding
 * writes array elements in index order.
 */
package app;

import kotlin.jvm.internal.BooleanCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import kotlinx.serialization.internal.PrimitiveArraySerializer;

public final class BooleanArrayCodec extends PrimitiveArraySerializer {
    public static final BooleanArrayCodec INSTANCE = new BooleanArrayCodec();

    private BooleanArrayCodec() {
        super(BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE));
    }

    @Override
    public Object empty() {
        return emptyArray();
    }

    @Override
    public int collectionSize(Object obj) {
        return size((boolean[]) obj);
    }

    @Override
    public Object toBuilder(Object obj) {
        return newBuilder((boolean[]) obj);
    }

    @Override
    public void readElement(CompositeDecoder decoder, int i, PrimitiveArrayBuilder obj, boolean z) {
        // The trailing boolean flag is ignored; each call decodes exactly one element at index i
        // and appends it to the builder.
        decodeInto(decoder, i, (BooleanArrayBuilder) obj);
    }

    @Override
    public void writeContent(CompositeEncoder encoder, Object obj, int i) {
        encodeContent(encoder, (boolean[]) obj, i);
    }

    protected static int size(boolean[] zArr) {
        Intrinsics.checkNotNullParameter((Object) zArr, "<this>");
        return zArr.length;
    }

    protected static BooleanArrayBuilder newBuilder(boolean[] zArr) {
        Intrinsics.checkNotNullParameter((Object) zArr, "<this>");
        return new BooleanArrayBuilder(zArr);
    }

    protected void decodeInto(CompositeDecoder decoder, int i, BooleanArrayBuilder builder) {
        Intrinsics.checkNotNullParameter((Object) decoder, "decoder");
        Intrinsics.checkNotNullParameter((Object) builder, "builder");
        builder.append$kotlinx_serialization_core(decoder.decodeBooleanElement(getDescriptor(), i));
    }

    protected void encodeContent(CompositeEncoder encoder, boolean[] zArr, int i) {
        Intrinsics.checkNotNullParameter((Object) encoder, "encoder");
        Intrinsics.checkNotNullParameter((Object) zArr, "content");
        // Only the first i elements are written, so i must not exceed the array length or zArr[i2]
        // throws; e.g. i = 2 on {true, false, true} writes indices 0 and 1 and skips the last.
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeBooleanElement(getDescriptor(), i2, zArr[i2]);
        }
    }

    protected static boolean[] emptyArray() {
        return new boolean[0];
    }
}
