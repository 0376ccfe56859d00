/*
 * Review states a message can be in, each tied to a server string. The lookup matches
 * case-insensitively and returns null for anything else.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum MessageReviewStatus {
    IN_REVIEW("InReview"),
    APPROVED("Approved");

    public static final Companion Companion = new Companion(null);
    private final String value;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final MessageReviewStatus from$sendbird_release(String value) {
            // A linear scan over the constants. "approved" and "APPROVED" both give APPROVED,
            // while an unknown string or null runs until i reaches length and returns null, which
            // MessageReviewInfo replaces with IN_REVIEW.
            MessageReviewStatus[] values = MessageReviewStatus.values();
            int i = 0;
            int length = values.length;
            while (true) {
                if (i >= length) {
                    return null;
                }
                MessageReviewStatus messageReviewStatus = values[i];
                if (StringsKt.equals(messageReviewStatus.getValue(), value, true)) {
                    return messageReviewStatus;
                }
                i++;
            }
        }
    }

    private MessageReviewStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
