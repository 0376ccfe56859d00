/*
 * Turns an exception's full stack trace into a String by printing it through a PrintWriter over a
 * StringWriter. Both writers are closed with Kotlin's closeFinally whether printing succeeds or
 * throws.
 */
package o;

import java.io.Closeable;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import kotlin.jvm.internal.Intrinsics;

public final class StackTraceFormatter {

    public static final String stackTraceToString(Exception exception) {
        // Fails fast on a null exception before any writer is opened.
        Intrinsics.checkNotNullParameter(exception, "<this>");
        Closeable stringWriter = new StringWriter();
        String it;
        try {
            StringWriter writer = (StringWriter) stringWriter;
            Closeable printWriter = new PrintWriter((Writer) writer);
            try {
                exception.printStackTrace((PrintWriter) printWriter);
            } catch (Throwable th) {
                // Closes the PrintWriter and adds any close failure to th as suppressed before th
                // is rethrown.
                kotlin.io.CloseableKt.closeFinally(printWriter, th);
                throw th;
            }
            // The PrintWriter is closed before the text is read; the StringWriter keeps its
            // contents after closing.
            kotlin.io.CloseableKt.closeFinally(printWriter, (Throwable) null);
            it = writer.toString();
        } catch (Throwable th) {
            kotlin.io.CloseableKt.closeFinally(stringWriter, th);
            throw th;
        }
        kotlin.io.CloseableKt.closeFinally(stringWriter, (Throwable) null);
        Intrinsics.checkNotNullExpressionValue((Object) it, "StringWriter().use { str\u2026stringWriter.toString()\n}");
        return it;
    }
}
