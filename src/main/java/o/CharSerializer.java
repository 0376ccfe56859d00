/*
 * Serializes a Kotlin Char through kotlinx.serialization as a primitive CHAR value, using one
 * shared INSTANCE; deserialize and serialize hand off to the static readChar and writeChar
 * helpers, which null-check their encoder or decoder before use.
 */
package o;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

public final class CharSerializer implements KSerializer {
    private static final SerialDescriptor descriptor;
    public static final CharSerializer INSTANCE = new CharSerializer();

    @Override
    public Object deserialize(Decoder decoder) {
        return readChar(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        // The value must be a Character: any other type throws ClassCastException, and null throws
        // NullPointerException when it is unboxed.
        writeChar(encoder, ((Character) obj).charValue());
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    private CharSerializer() {
    }

    static {
        // Built once when the class loads, so every call to getDescriptor returns this same
        // object.
        descriptor = new PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR.INSTANCE);
    }

    public static void writeChar(Encoder encoder, char value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        encoder.encodeChar(value);
    }

    public static Character readChar(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return Character.valueOf(decoder.decodeChar());
    }
}
