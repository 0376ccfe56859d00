package runtime;

/** kotlin.Result's createFailure for Java callers that name it so (as ResultFactory). */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultFactory.createFailure(exception);
    }
}
