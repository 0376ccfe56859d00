/*
 * Formats a long as a decimal string and prefixes "0" when the text is one character long: 5 gives
 * "05", while 12 and -5 are unchanged.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class LongFormatter {
    public static final String toPaddedString(long j) {
        String str;
        String valueOf = String.valueOf(j);
        if (valueOf.length() == 1) {
            str = Intrinsics.stringPlus("0", (Object) valueOf);
        } else {
            str = valueOf;
        }
        return str;
    }
}
