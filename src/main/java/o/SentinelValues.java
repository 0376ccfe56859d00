package o;

/** The marker value that o/ResultUtils keeps as its one successful result: an object that stands for no value. */
public final class SentinelValues {
    private static final Object MARKER = new Object() {
        @Override
        public String toString() {
            return "MARKER";
        }
    };

    private SentinelValues() {
    }

    public static Object marker() {
        return MARKER;
    }
}
