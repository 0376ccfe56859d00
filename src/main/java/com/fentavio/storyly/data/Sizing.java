package com.fentavio.storyly.data;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import o.hasVisibleDrawer;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

@hasVisibleDrawer(values = Sizing.Serializer.class)
public enum Sizing {
    /**
     * Encoded by lowercase serialName, so changing "fit" or "fill" breaks data already written,
     * while renaming the constants does not.
     */
    Fit("fit"),
    Fill("fill");


    public final String serialName;

    public static final Serializer serializer = new Serializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("Sizing", PrimitiveKind.STRING.INSTANCE);

    Sizing(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            Sizing sizing;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String currentText = decoder.decodeString();
            if (Intrinsics.areEqual((Object) currentText, (Object) "fit")) {
                sizing = Sizing.Fit;
            } else if (Intrinsics.areEqual((Object) currentText, (Object) "fill")) {
                sizing = Sizing.Fill;
            } else {
                // Text other than "fit" or "fill" decodes to null, so there is no default sizing.
                sizing = null;
            }
            return sizing;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return Sizing.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            Sizing sizing = (Sizing) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // A null sizing, which deserialize can return, is skipped and nothing is passed to the
            // encoder.
            if (sizing != null) {
                encoder.encodeString(sizing.serialName);
            }
        }
    }
}
