package o;

import kotlin.ExceptionsKt;

/** A throwable's text as Kotlin's stackTraceToString gives it (its class, message and stack). */
public final class ThrowableText {
    private ThrowableText() {
    }

    public static String messageOf(Throwable throwable) {
        return ExceptionsKt.stackTraceToString(throwable);
    }
}
