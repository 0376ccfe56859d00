/*
 * Singleton serializer for Boolean values, described once by a descriptor named "kotlin.Boolean".
 * The interface methods serialize and deserialize only cast or unbox, then pass the work to the
 * static encode and decode helpers. Those helpers throw at once on a null encoder or decoder.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class BooleanSerializer implements dispatchTransformedGenericPointerEvent {

    public static final BooleanSerializer INSTANCE = new BooleanSerializer();
    private static final closeDrawers descriptor = (closeDrawers)(new DynamicAnimation$5("kotlin.Boolean", (addFocusables)addFocusables.valueOf.values));

    private BooleanSerializer() {
    }

    public static void encode(isDrawerView encoder, boolean value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.valueOf(value);
    }

    public static Boolean decode(getDrawerTitle decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return decoder.InstrumentAction();
    }

    @Override
    public closeDrawers getDescriptor() {
        return (closeDrawers)descriptor;
    }

    @Override
    public void serialize(isDrawerView encoder, Object value) {
        // A null value fails on unboxing, and a value that is not a Boolean fails on the cast,
        // before the encoder is touched.
        encode(encoder, ((Boolean)value).booleanValue());
    }

    @Override
    public Object deserialize(getDrawerTitle decoder) {
        return decode(decoder);
    }

}
