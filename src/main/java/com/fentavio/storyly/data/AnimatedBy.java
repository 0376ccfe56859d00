/*
 * Converts the four text animation granularities to and from lowercase serial strings with a
 * serializer attached through the annotation. Decoding reads one string and picks the matching
 * constant, falling back to Box. Encoding writes serialName after rejecting a null value through
 * the not-null check.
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

@SerializableWith(values = AnimatedBy.Serializer.class)
public enum AnimatedBy {
    Box("box"),
    Line("line"),
    Word("word"),
    Letter("letter");


    /**
     * Serial string, which must stay equal to the literals tested in deserialize.
     */
    public final String serialName;

    public static final Serializer serializer = new Serializer();

    public static final closeDrawers descriptor = findDrawerWithGravity.$values("AnimatedBy", addFocusables.a.Instrument);

    AnimatedBy(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements dispatchTransformedGenericPointerEvent {
        @Override
        public final Object deserialize(getDrawerTitle decoder) {
            AnimatedBy animatedBy;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String currentText = decoder.HaptikSDK$c();
            // Box has no test of its own: "box", any unknown text and a null string all reach the
            // else branch, so decoding never returns null.
            if (Intrinsics.areEqual((Object) currentText, (Object) "word")) {
                animatedBy = AnimatedBy.Word;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "line")) {
                animatedBy = AnimatedBy.Line;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "letter")) {
                animatedBy = AnimatedBy.Letter;
            } else {
                animatedBy = AnimatedBy.Box;
            }
            return animatedBy;
        }

        @Override
        public final closeDrawers getDescriptor() {
            return AnimatedBy.descriptor;
        }

        @Override
        public final void serialize(isDrawerView encoder, Object obj) {
            AnimatedBy value = (AnimatedBy) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null value throws here before anything is written to the encoder.
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.$values(value.serialName);
        }
    }
}
