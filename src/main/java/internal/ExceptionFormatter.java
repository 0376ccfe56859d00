package internal;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Text of an exception for a verification failure's message (internal/LogKeyInvalid).
 */
public final class ExceptionFormatter {
    private ExceptionFormatter() {
    }

    /** The exception's stack trace, as printStackTrace writes it. */
    public static String format(Exception exception) {
        StringWriter writer = new StringWriter();
        exception.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
