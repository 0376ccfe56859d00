package o;

/**
 * A result that ended with an exception; handled tells whether the exception was already dealt with.
 */
public class ExceptionalResult {
    public final Throwable cause;
    public final boolean handled;

    public ExceptionalResult(Throwable cause, boolean handled) {
        this.cause = cause;
        this.handled = handled;
    }
}
