/*
 * Encodes the three decoration kinds by ordinal against a generated enum descriptor instead of by
 * a stored string. serialize hands the descriptor and the constant's ordinal to the encoder.
 * deserialize asks the decoder for an index against the same descriptor and looks it up in
 * values(), so the descriptor entries and the constant order must stay aligned.
 */
package com.fentavio.storyly.config.styling;

import o.closeDrawers;
import o.GeneratedSerialDescriptor;
import o.dispatchTransformedGenericPointerEvent;
import o.doAnimationFrame;
import o.getDrawerTitle;
import o.SerializableWith;
import o.isDrawerView;
import kotlin.jvm.internal.Intrinsics;

@SerializableWith
public enum TextDecoration {
    UNDERLINE,
    STRIKE_THROUGH,
    UNDERLINE_AND_STRIKE_THROUGH;

    public static final class Serializer implements doAnimationFrame {

        public static final Serializer INSTANCE = new Serializer();

        public static final closeDrawers descriptor;

        static {
            // serial names of the constants, in ordinal order
            GeneratedSerialDescriptor closeotherdrawer = new GeneratedSerialDescriptor("com.fentavio.storyly.config.styling.StorylyTextStyle", 3);
            // Index 0 pairs with UNDERLINE, 1 with STRIKE_THROUGH and 2 with
            // UNDERLINE_AND_STRIKE_THROUGH, matching the element count 3 given to the constructor.
            closeotherdrawer.InstrumentAction("u", false);
            closeotherdrawer.InstrumentAction("s", false);
            closeotherdrawer.InstrumentAction("u+s", false);
            descriptor = closeotherdrawer;
        }

        @Override
        public final dispatchTransformedGenericPointerEvent<?>[] typeParametersSerializers() {
            return doAnimationFrame.values.InstrumentAction();
        }

        @Override
        public final dispatchTransformedGenericPointerEvent<?>[] childSerializers() {
            // The array is empty because the constants carry no fields with serializers of their
            // own.
            return new dispatchTransformedGenericPointerEvent[0];
        }

        @Override
        public final Object deserialize(getDrawerTitle decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            // An index outside 0..2 makes the array lookup throw ArrayIndexOutOfBoundsException
            // rather than return null.
            return TextDecoration.values()[decoder.$values(descriptor)];
        }

        @Override
        public final closeDrawers getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(isDrawerView encoder, Object obj) {
            TextDecoration value = (TextDecoration) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Example: STRIKE_THROUGH has ordinal 1, so it is written against the "s" entry, and
            // reordering the constants would change what gets written.
            encoder.valueOf(descriptor, value.ordinal());
        }
    }
}
