/*
 * Input kinds for a form field, each tied to a lowercase wire string. The lookup never returns
 * null: it ignores case when matching and turns anything unrecognised into TEXT.
 */
package com.sendbird.android.message;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public enum FormFieldInputType {
    TEXT("text"),
    PHONE("phone"),
    EMAIL("email"),
    PASSWORD("password");

    public static final Companion Companion = new Companion(null);
    private final String value;

    /** Companion.from for Kotlin callers, which don't see a Java class's Companion field as its companion. */
    public static FormFieldInputType from(String value) {
        return Companion.from(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Case-insensitive lookup; unknown values fall back to TEXT.
        public final FormFieldInputType from(String value) {
            // Constants are tried in declaration order. For example, "EMAIL" matches EMAIL through
            // the case-insensitive compare, while "date" or null fails all four constants and
            // reaches the TEXT fallback.
            for (FormFieldInputType formFieldInputType : FormFieldInputType.values()) {
                if (StringsKt.equals(formFieldInputType.getValue(), value, true)) {
                    return formFieldInputType;
                }
            }
            return FormFieldInputType.TEXT;
        }
    }

    private FormFieldInputType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
