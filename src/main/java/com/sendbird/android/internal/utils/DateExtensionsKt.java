/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the US locale and the default time
 * zone, returning null for an invalid pattern instead of throwing.
 */
package com.sendbird.android.internal.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class DateExtensionsKt {
    public static final String toDateString(long millis, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        String result = null;
        try {
            result = new SimpleDateFormat(pattern, Locale.US).format(new Date(millis));
        } catch (Exception unused) {
        }
        return result;
    }
}
