/*
 * Two feedback ratings, Good and Bad, each exposed as a single INSTANCE holding its wire string. A
 * lookup maps a string back to the matching instance, or to null when nothing matches.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class FeedbackRating {
    public static final Companion Companion = new Companion(null);

    public static final class Bad extends FeedbackRating {
        public static final Bad INSTANCE = new Bad();
        private static final String value = "bad";

        private Bad() {
            super(null);
        }

        @Override
        public String getValue$sendbird_release() {
            return value;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The match is exact and case-sensitive through equals, checking Good first and then Bad.
         * For example, "good" gives Good.INSTANCE, while "Good", "" or any other string gives
         * null, which callers must handle.
         */
        public final FeedbackRating from$sendbird_release(String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            if (Intrinsics.areEqual((Object) value, (Object) Good.INSTANCE.getValue$sendbird_release())) {
                return Good.INSTANCE;
            }
            return Intrinsics.areEqual((Object) value, (Object) Bad.INSTANCE.getValue$sendbird_release()) ? Bad.INSTANCE : null;
        }
    }

    public static final class Good extends FeedbackRating {
        public static final Good INSTANCE = new Good();
        private static final String value = "good";

        private Good() {
            super(null);
        }

        @Override
        public String getValue$sendbird_release() {
            return value;
        }
    }

    private FeedbackRating() {
    }

    public FeedbackRating(DefaultConstructorMarker marker) {
        this();
    }

    public abstract String getValue$sendbird_release();

    /** The value and Companion.from, for Kotlin callers. */
    public final String getValue() {
        return getValue$sendbird_release();
    }

    /**
     * Delegates to Companion, so it also returns null for every string except the two exact
     * values.
     */
    public static FeedbackRating from(String value) {
        return Companion.from$sendbird_release(value);
    }
}
