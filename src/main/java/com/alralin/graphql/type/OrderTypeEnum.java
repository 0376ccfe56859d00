/*
 * Lists the CREDIT and DEBIT order types plus the UNKNOWN__ fallback, each storing its raw string
 * for getRawValue. The Companion singleton is built once, through the constructor that takes the
 * marker.
 */
package com.alralin.graphql.type;

import kotlin.jvm.internal.DefaultConstructorMarker;
public enum OrderTypeEnum {
    CREDIT("CREDIT"),
    DEBIT("DEBIT"),
    UNKNOWN__("UNKNOWN__");

    public static final Companion Companion = new Companion(null);
    private final String rawValue;

    OrderTypeEnum(String str) {
        this.rawValue = str;
    }

    public final String getRawValue() {
        return this.rawValue;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
