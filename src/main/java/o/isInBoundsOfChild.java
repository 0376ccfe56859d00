package o;

import kotlin.KotlinNothingValueException;

public final class isInBoundsOfChild {
    public static final <T> hasOpaqueBackground<T> decodeOrThrow(getStatusBarBackgroundDrawable<T> serializer, getDrawerElevation decoder, String typeName) {
        computeAxisDuration.values(serializer, "<this>");
        computeAxisDuration.values(decoder, "decoder");
        hasOpaqueBackground<T> result = serializer.valueOf(decoder, typeName);
        if (result != null) {
            return result;
        }
        isContentView.$values(typeName, serializer.valueOf());
        throw new KotlinNothingValueException();
    }

    public static final <T> includeChildForAccessibility<T> encodeOrThrow(getStatusBarBackgroundDrawable<T> serializer, isDrawerView encoder, T value) {
        computeAxisDuration.values(serializer, "<this>");
        computeAxisDuration.values(encoder, "encoder");
        computeAxisDuration.values(value, "value");
        includeChildForAccessibility<T> result = serializer.valueOf(encoder, value);
        if (result != null) {
            return result;
        }
        isContentView.values(dispatchViewReleased.Instrument(value.getClass()), serializer.valueOf());
        throw new KotlinNothingValueException();
    }
}
