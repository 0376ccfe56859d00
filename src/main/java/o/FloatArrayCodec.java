package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton codec for float arrays; the private constructor hands the element descriptor to the
 * superclass.
 */
public final class FloatArrayCodec extends DynamicAnimation$7 {
    public static final FloatArrayCodec INSTANCE = new FloatArrayCodec();

    @Override
    public Object $values() {
        return emptyArray();
    }

    @Override
    public int Instrument(Object $this$size) {
        return size((float[]) $this$size);
    }

    @Override
    public Object valueOf(Object $this$toBuilder) {
        return wrap((float[]) $this$toBuilder);
    }

    /**
     * Reads the element at index and hands it to the builder; checkIndex is not used.
     */
    @Override
    public void valueOf(getDrawerElevation decoder, int index, Object builder, boolean checkIndex) {
        decodeInto(decoder, index, (AnimationHandler) builder);
    }

    @Override
    public void valueOf(getDrawerViewAbsoluteGravity encoder, Object content, int size) {
        encodeInto(encoder, (float[]) content, size);
    }

    private FloatArrayCodec() {
        super(addDrawerListener.valueOf(checkNewEdgeDrag.InstrumentAction));
    }

    protected static int size(float[] $this$size) {
        Intrinsics.checkNotNullParameter($this$size, "<this>");
        return $this$size.length;
    }

    protected static AnimationHandler wrap(float[] $this$iterator) {
        Intrinsics.checkNotNullParameter($this$iterator, "<this>");
        return new AnimationHandler($this$iterator);
    }

    protected void decodeInto(getDrawerElevation decoder, int index, AnimationHandler builder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.Instrument(decoder.valueOf(getDescriptor(), index));
    }

    protected void encodeInto(getDrawerViewAbsoluteGravity encoder, float[] content, int index) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(content, "content");
        // Writes only the first index elements. index must not exceed content.length or the loop
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < index; i++) {
            encoder.values(getDescriptor(), i, content[i]);
        }
    }

    /**
     * A new zero-length array is returned on each call.
     */
    protected static float[] emptyArray() {
        return new float[0];
    }
}
