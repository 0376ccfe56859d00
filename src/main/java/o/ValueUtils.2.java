package o;

public final class ValueUtils {
    /**
     * Returns the argument unchanged, for use as a pass-through function.
     */
    public static <T> T identity(T t) {
        return t;
    }
}
