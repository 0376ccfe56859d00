/*
 * Converts the two sizing modes, fit and fill, to and from their serial strings through the
 * annotated Serializer. Decoding compares the read text with both names and returns null for
 * anything else. Encoding writes serialName and skips null values.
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

@SerializableWith(values = Sizing.Serializer.class)
public enum Sizing {
    Fit("fit"),
    Fill("fill");


    /**
     * Must match the literals "fit" and "fill" in deserialize for values to survive a round trip.
     */
    public final String serialName;

    public static final Serializer serializer = new Serializer();

    public static final closeDrawers descriptor = findDrawerWithGravity.$values("Sizing", addFocusables.a.Instrument);

    Sizing(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements dispatchTransformedGenericPointerEvent {
        @Override
        public final Object deserialize(getDrawerTitle decoder) {
            Sizing sizing;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String currentText = decoder.HaptikSDK$c();
            if (Intrinsics.areEqual((Object) currentText, (Object) "fit")) {
                sizing = Sizing.Fit;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "fill")) {
                sizing = Sizing.Fill;
            } else {
                // Unrecognized or missing text gives null, so callers receive null rather than an
                // exception.
                sizing = null;
            }
            return sizing;
        }

        @Override
        public final closeDrawers getDescriptor() {
            return Sizing.descriptor;
        }

        @Override
        public final void serialize(isDrawerView encoder, Object obj) {
            Sizing sizing = (Sizing) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null sizing produces no encoder call.
            if (sizing != null) {
                encoder.$values(sizing.serialName);
            }
        }
    }
}
