package o;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.DeserializationStrategy;

public final class isInBoundsOfChild {
    public static final <T> DeserializationStrategy<T> decodeOrThrow(getStatusBarBackgroundDrawable<T> serializer, getDrawerElevation decoder, String typeName) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        DeserializationStrategy<T> result = serializer.valueOf(decoder, typeName);
        if (result != null) {
            return result;
        }
        isContentView.$values(typeName, serializer.valueOf());
        throw new KotlinNothingValueException();
    }

    public static final <T> includeChildForAccessibility<T> encodeOrThrow(getStatusBarBackgroundDrawable<T> serializer, Encoder encoder, T value) {
        Intrinsics.checkNotNullParameter(serializer, "<this>");
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        includeChildForAccessibility<T> result = serializer.valueOf(encoder, value);
        if (result != null) {
            return result;
        }
        isContentView.values(dispatchViewReleased.Instrument(value.getClass()), serializer.valueOf());
        throw new KotlinNothingValueException();
    }
}
