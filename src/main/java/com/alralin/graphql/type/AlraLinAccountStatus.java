/*
 * Maps account-status strings to constants, and each constant stores its wire string in rawValue.
 * Companion.safeValueOf is the reverse lookup: it returns UNKNOWN__ for a string it does not know
 * instead of failing.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public enum AlraLinAccountStatus {
    INITIATED("INITIATED"),
    ACTIVE("ACTIVE"),
    DEACTIVATED("DEACTIVATED"),
    PENDING("PENDING"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);

    private final String rawValue;

    AlraLinAccountStatus(String str) {
        this.rawValue = str;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public static final AlraLinAccountStatus safeValueOf(String rawValue) {
            // A null argument throws here, before the scan, rather than falling back to UNKNOWN__.
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            // Linear scan in declaration order. For example "PENDING" matches the fourth constant,
            // while "pending" matches none because the comparison is case-sensitive.
            for (AlraLinAccountStatus alraLinAccountStatus : values()) {
                if (Intrinsics.areEqual((Object) alraLinAccountStatus.getRawValue(), (Object) rawValue)) {
                    return alraLinAccountStatus;
                }
            }
            return UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
