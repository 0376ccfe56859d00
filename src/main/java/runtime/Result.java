package runtime;

/**
 * kotlin.Result's members for Java callers (their compiled names hold a '-', which Java can't
 * name). A Result is its value, or a Failure that holds
 * the exception, as Kotlin keeps it.
 */
public final class Result {
    public static final Companion Companion = new Companion();

    private Result() {
    }

    public static Object constructor_impl(Object value) {
        return value;
    }

    public static boolean isFailure_impl(Object result) {
        return result instanceof kotlin.Result.Failure;
    }

    public static Throwable exceptionOrNull_impl(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }

    /** The companion's type, as some callers name it. */
    public static class InstrumentAction {
        InstrumentAction() {
        }
    }

    public static final class Companion extends InstrumentAction {
        private Companion() {
        }
    }
}
