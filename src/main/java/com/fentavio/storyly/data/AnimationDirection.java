/*
 * Serializes the two animation orders as "asc" and "desc" through the annotated custom serializer.
 * Decoding reads a string and checks only for "asc", and encoding writes the constant's
 * serialName.
 */
package com.fentavio.storyly.data;

import o.addFocusables;
import o.closeDrawers;
import o.dispatchTransformedGenericPointerEvent;
import o.findDrawerWithGravity;
import o.getDrawerTitle;
import o.SerializableWith;
import o.isDrawerView;
import kotlin.jvm.internal.Intrinsics;

@SerializableWith(values = AnimationDirection.Serializer.class)
public enum AnimationDirection {
    Ascending("asc"),
    Descending("desc");


    public final String serialName;

    public static final Serializer serializer = new Serializer();

    public static final closeDrawers descriptor = findDrawerWithGravity.$values("AnimationDirection", addFocusables.a.Instrument);

    AnimationDirection(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements dispatchTransformedGenericPointerEvent {
        @Override
        public final Object deserialize(getDrawerTitle decoder) {
            AnimationDirection animationDirection;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String currentText = decoder.HaptikSDK$c();
            // Only "asc" is matched, so "desc", unknown text and null all decode to Descending and
            // the result is never null.
            if (Intrinsics.areEqual((Object) currentText, (Object) "asc")) {
                animationDirection = AnimationDirection.Ascending;
            } else {
                animationDirection = AnimationDirection.Descending;
            }
            return animationDirection;
        }

        @Override
        public final closeDrawers getDescriptor() {
            return AnimationDirection.descriptor;
        }

        @Override
        public final void serialize(isDrawerView encoder, Object obj) {
            AnimationDirection value = (AnimationDirection) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Null values fail this check, so an absent direction cannot be written.
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.$values(value.serialName);
        }
    }
}
