/*
 * Serializes the single rule type "select" through a custom serializer bound by the annotation.
 * Decoding yields SELECT whatever string is read, and encoding writes serialName after rejecting
 * null. A new constant would therefore still decode as SELECT until deserialize gets a branch for
 * it.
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

@SerializableWith(values = RuleType.Serializer.class)
public enum RuleType {
    SELECT("select");


    /**
     * Wire string written by serialize; decoding never reads it.
     */
    public final String serialName;

    public static final Serializer serializer = new Serializer();

    public static final closeDrawers descriptor = findDrawerWithGravity.$values("RuleType", addFocusables.a.Instrument);

    RuleType(String serialName) {
        this.serialName = serialName;
    }

    public static final class Serializer implements dispatchTransformedGenericPointerEvent {
        @Override
        public final Object deserialize(getDrawerTitle decoder) {
            RuleType ruleType;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            String currentText = decoder.HaptikSDK$c();
            // every text maps to the only rule type
            if (Intrinsics.areEqual((Object) currentText, (Object) "select")) {
                ruleType = RuleType.SELECT;
            } else {
                ruleType = RuleType.SELECT;
            }
            return ruleType;
        }

        @Override
        public final closeDrawers getDescriptor() {
            return RuleType.descriptor;
        }

        @Override
        public final void serialize(isDrawerView encoder, Object obj) {
            RuleType value = (RuleType) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            // Null fails here, so a missing rule type cannot be encoded.
            Intrinsics.checkNotNullParameter(value, "value");
            encoder.$values(value.serialName);
        }
    }
}
