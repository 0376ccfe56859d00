package o;

import kotlin.ResultKt;

/** kotlin.Result's createFailure and throwOnFailure for Java callers. */
public final class PopupMenuCompat {
    private PopupMenuCompat() {
    }

    /** The failed Result of an exception. */
    public static Object InstrumentAction(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The failed Result of an exception. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** Throws the exception of a failed Result; does nothing for a value. */
    public static void valueOf(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
