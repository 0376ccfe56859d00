package com.fentavio.storyly.data;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import o.hasVisibleDrawer;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Values travel as the lowercase serialName strings, so changing one breaks data already written.
 */
@hasVisibleDrawer(values = AnimatedBy.Serializer.class)
public enum AnimatedBy {
    Box("box"),
    Line("line"),
    Word("word"),
    Letter("letter");


    public final String serialName;

    public static final Serializer serializer = new Serializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("AnimatedBy", PrimitiveKind.STRING.INSTANCE);

    AnimatedBy(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            AnimatedBy animatedBy;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String currentText = decoder.decodeString();
            // Box has no branch of its own: "box" and any text not listed below all decode to Box,
            // so decoding never yields null.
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
        public final SerialDescriptor getDescriptor() {
            return AnimatedBy.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            AnimatedBy value = (AnimatedBy) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Each of the four serialNames reads back to the same constant, "box" through the
            // fallback branch.
            encoder.encodeString(value.serialName);
        }
    }
}
