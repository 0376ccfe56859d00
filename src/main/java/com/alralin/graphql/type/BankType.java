/*
 * Classifies banks as POPULAR or OTHERS, with UNKNOWN__ as the fallback. safeValueOf maps a raw
 * string back to its constant, rejecting null and returning UNKNOWN__ for any unmatched string.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public enum BankType {
    POPULAR("POPULAR"),
    OTHERS("OTHERS"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);

    private final String rawValue;

    BankType(String str) {
        this.rawValue = str;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public static final BankType safeValueOf(String rawValue) {
            Intrinsics.checkNotNullParameter(rawValue, "rawValue");
            // Exact, case-sensitive match: "OTHERS" returns OTHERS, while "Others" falls through
            // to UNKNOWN__.
            for (BankType bankType : values()) {
                if (Intrinsics.areEqual(bankType.getRawValue(), rawValue)) {
                    return bankType;
                }
            }
            return UNKNOWN__;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
