/*
 * Maps the four text background styles to and from their lowercase serial strings through a
 * hand-written serializer that the annotation attaches to the enum. Deserializing reads one string
 * from the decoder and compares it against each serial name in turn, while serializing writes the
 * constant's serialName back as a single string. The shared static descriptor is built once under
 * the name StorylyTextBackgroundType, and the serializer reports it as its descriptor.
 */
package com.fentavio.storyly.config.styling;

import o.addFocusables;
import o.closeDrawers;
import o.dispatchTransformedGenericPointerEvent;
import o.findDrawerWithGravity;
import o.getDrawerTitle;
import o.SerializableWith;
import o.isDrawerView;
import kotlin.jvm.internal.Intrinsics;

@SerializableWith(values = TextBackgroundType.Serializer.class)
public enum TextBackgroundType {
    SHARP("sharp"),
    SOFT("soft"),
    ROUND("round"),
    RETRO("retro");


    /**
     * Wire string for the constant: serialize writes it, and the literals in deserialize repeat
     * it, so renaming one without the other breaks the round trip.
     */
    public final String serialName;

    public static final Serializer serializer = new Serializer();

    public static final closeDrawers descriptor = findDrawerWithGravity.$values("StorylyTextBackgroundType", addFocusables.a.Instrument);

    TextBackgroundType(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements dispatchTransformedGenericPointerEvent {
        @Override
        public final Object deserialize(getDrawerTitle decoder) {
            TextBackgroundType textBackgroundType;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String currentText = decoder.HaptikSDK$c();
            // Matching is exact and case-sensitive through Intrinsics.areEqual, so text such as
            // "Sharp" matches no branch and falls through to null.
            if (Intrinsics.areEqual((Object) currentText, (Object) "sharp")) {
                textBackgroundType = TextBackgroundType.SHARP;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "soft")) {
                textBackgroundType = TextBackgroundType.SOFT;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "round")) {
                textBackgroundType = TextBackgroundType.ROUND;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "retro")) {
                textBackgroundType = TextBackgroundType.RETRO;
            } else {
                // Unknown or absent text yields null instead of throwing, so callers get a missing
                // value rather than an error.
                textBackgroundType = null;
            }
            return textBackgroundType;
        }

        @Override
        public final closeDrawers getDescriptor() {
            return TextBackgroundType.descriptor;
        }

        @Override
        public final void serialize(isDrawerView encoder, Object obj) {
            TextBackgroundType textBackgroundType = (TextBackgroundType) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // a missing value is written as "none"
            encoder.$values(textBackgroundType == null ? "none" : textBackgroundType.serialName);
        }
    }
}
