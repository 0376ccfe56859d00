/*
 * Tells whether a number's toString text is exactly 13 characters, as for 1234567890123; a sign or
 * decimal point counts too.
 */
package com.sendbird.android.internal.utils;

public final class NumberExtensionsKt {
    public static final boolean isInMilliSec(Number $this$isInMilliSec) {
        return count($this$isInMilliSec) == 13;
    }

    private static final int count(Number $this$count) {
        return $this$count.toString().length();
    }
}
