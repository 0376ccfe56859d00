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
 * Encoded as the short serialName strings "asc" and "desc", not the constant names, so renaming a
 * constant is harmless but changing a serialName is not.
 */
@hasVisibleDrawer(values = AnimationDirection.Serializer.class)
public enum AnimationDirection {
    Ascending("asc"),
    Descending("desc");


    public final String serialName;

    public static final Serializer serializer = new Serializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("AnimationDirection", PrimitiveKind.STRING.INSTANCE);

    AnimationDirection(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            AnimationDirection animationDirection;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String currentText = decoder.decodeString();
            // Only "asc" selects Ascending; "desc" and any other text decode to Descending, so
            // decoding never yields null.
            if (Intrinsics.areEqual((Object) currentText, (Object) "asc")) {
                animationDirection = AnimationDirection.Ascending;
            } else {
                animationDirection = AnimationDirection.Descending;
            }
            return animationDirection;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return AnimationDirection.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            AnimationDirection value = (AnimationDirection) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeString(value.serialName);
        }
    }
}
