/*
 * Base result type: success when it holds no cause, failure otherwise. Subclasses choose through
 * the constructor, and the failure constructor rejects a null cause.
 */
package o;

public abstract class Outcome {
    private final Throwable cause;

    Outcome() {
        this.cause = null;
    }

    Outcome(Throwable cause) {
        this.cause = common.Preconditions.checkNotNull(cause, "cause");
    }

    public final boolean isSuccess() {
        return this.cause == null;
    }

    public final Throwable cause() {
        return this.cause;
    }

    /**
     * E.g. a subclass named Done prints Done(SUCCESS), or Done(java.io.IOException) with that
     * cause.
     */
    public String toString() {
        Throwable cause = cause();
        if (cause == null) {
            return getClass().getSimpleName() + "(SUCCESS)";
        }
        return getClass().getSimpleName() + '(' + cause + ')';
    }
}
