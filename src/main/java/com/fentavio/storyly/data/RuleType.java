package com.fentavio.storyly.data;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.Decoder;
import o.hasVisibleDrawer;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;

@hasVisibleDrawer(values = RuleType.Serializer.class)
public enum RuleType {
    /**
     * Adding a second constant means revisiting the deserialize fallback, since any text,
     * including a new type's name, currently becomes SELECT.
     */
    SELECT("select");


    public final String serialName;

    public static final Serializer serializer = new Serializer();

    public static final SerialDescriptor descriptor = SerialDescriptorsKt.PrimitiveSerialDescriptor("RuleType", PrimitiveKind.STRING.INSTANCE);

    RuleType(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements KSerializer {
        @Override
        public final Object deserialize(Decoder decoder) {
            RuleType ruleType;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String currentText = decoder.decodeString();
            // every text maps to the only rule type
            if (Intrinsics.areEqual((Object) currentText, (Object) "select")) {
                ruleType = RuleType.SELECT;
            } else {
                ruleType = RuleType.SELECT;
            }
            return ruleType;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return RuleType.descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            RuleType value = (RuleType) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Always writes "select", the only value this serializer can produce or read back.
            encoder.encodeString(value.serialName);
        }
    }
}
