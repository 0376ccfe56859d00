package com.fentavio.storyly.config.styling;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.encoding.Decoder;
import o.hasVisibleDrawer;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

@hasVisibleDrawer
public enum TextDecoration {
    /**
     * Ordinal order is the wire format: the index written and read is the constant's position, so
     * reordering or inserting constants changes the meaning of data already written.
     */
    UNDERLINE,
    STRIKE_THROUGH,
    UNDERLINE_AND_STRIKE_THROUGH;

    public static final class Serializer implements GeneratedSerializer {

        public static final Serializer INSTANCE = new Serializer();

        public static final SerialDescriptor descriptor;

        static {
            // serial names of the constants, in ordinal order
            EnumDescriptor closeotherdrawer = new EnumDescriptor("com.fentavio.storyly.config.styling.StorylyTextStyle", 3);
            // These three names must match the constants in count and order, since each name's
            // position is the ordinal it stands for.
            closeotherdrawer.addElement("u", false);
            closeotherdrawer.addElement("s", false);
            closeotherdrawer.addElement("u+s", false);
            descriptor = closeotherdrawer;
        }

        @Override
        public final KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // An index outside 0..2 throws ArrayIndexOutOfBoundsException rather than yielding
            // null.
            return TextDecoration.values()[decoder.decodeEnum(descriptor)];
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            TextDecoration value = (TextDecoration) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.encodeEnum(descriptor, value.ordinal());
        }
    }
}
