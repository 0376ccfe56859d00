/*
 * Defines two topic constants, each holding a fixed string, and lets callers turn a received
 * string back into its constant through the companion's lookup.
 */
package com.sendbird.android.internal.push;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public enum PushSessionKeyTopic {
    DELIVERY_RECEIPT("delivery_receipt"),
    PUSH_ACKNOWLEDGEMENT("push_acknowledgement");

    public static final Companion Companion = new Companion(null);
    private final String value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Scans values() in declaration order and returns the first constant whose stored string
         * equals the input ignoring case, so "Delivery_Receipt" yields DELIVERY_RECEIPT. An
         * unmatched string falls through to the else branch and gives null instead of throwing. On
         * a match the loop breaks with obj already holding that element, which is what gets
         * returned.
         */
        public final PushSessionKeyTopic from(String value) {
            Object obj;
            Intrinsics.checkNotNullParameter(value, "value");
            PushSessionKeyTopic[] values = PushSessionKeyTopic.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i < length) {
                    obj = values[i];
                    if (StringsKt.equals(((PushSessionKeyTopic) obj).getValue$sendbird_release(), value, true)) {
                        break;
                    }
                    i++;
                } else {
                    obj = null;
                    break;
                }
            }
            return (PushSessionKeyTopic) obj;
        }
    }

    private PushSessionKeyTopic(String value) {
        this.value = value;
    }

    public final String getValue$sendbird_release() {
        return this.value;
    }
}
