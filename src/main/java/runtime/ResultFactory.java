package runtime;

import kotlin.ResultKt;

/** kotlin.Result's createFailure for Java callers: the failed Result of an exception. */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
