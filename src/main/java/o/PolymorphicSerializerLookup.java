/*
 * Finds the serializer for the actual subtype behind a polymorphic base serializer. Decoding looks
 * it up by serial type name and encoding by the value's runtime class. Both helpers return the
 * match or fail with kotlinx.serialization's subtype-not-registered error, which names the base
 * class.
 */
package o;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;
import kotlinx.serialization.internal.AbstractPolymorphicSerializerKt;

public final class PolymorphicSerializerLookup {
    public static final <T> DeserializationStrategy<T> decodeOrThrow(AbstractPolymorphicSerializer<T> serializer, CompositeDecoder decoder, String typeName) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        // Only the decoder is null-checked, so typeName goes to the lookup as given.
        DeserializationStrategy<T> result = serializer.findPolymorphicSerializerOrNull(decoder, typeName);
        if (result != null) {
            return result;
        }
        AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(typeName, serializer.getBaseClass());
        // Unreachable, because throwSubtypeNotRegistered always throws; this throw only gives Java
        // a way to end the method.
        throw new KotlinNothingValueException();
    }

    public static final <T> SerializationStrategy<T> encodeOrThrow(AbstractPolymorphicSerializer<T> serializer, Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        SerializationStrategy<T> result = serializer.findPolymorphicSerializerOrNull(encoder, value);
        if (result != null) {
            return result;
        }
        // With no type name to report when encoding, the error names the value's own class.
        AbstractPolymorphicSerializerKt.throwSubtypeNotRegistered(KotlinReflection.getKotlinClass(value.getClass()), serializer.getBaseClass());
        throw new KotlinNothingValueException();
    }
}
