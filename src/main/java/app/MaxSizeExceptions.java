/*
 * Tells whether an exception reports an InputStream exceeding a maximum size, by a case-sensitive
 * search of its message; a null message yields false.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class MaxSizeExceptions {
    public static final boolean isSizeLimitException(Exception exception) {
        Intrinsics.checkNotNull(exception, "<this>");
        String message = exception.getMessage();
        return (message == null || kotlin.text.StringsKt.contains(message, "InputStream exceeded maximum size", false) == false) ? false : true;
    }
}
