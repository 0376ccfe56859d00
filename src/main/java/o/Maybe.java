package o;

/**
 * A value that may be absent: Absent, or Present with its value.
 */
public abstract class Maybe {
    public static final Factory FACTORY = new Factory();

    Maybe() {
    }

    public static final class Factory {
        /** Present for a non-null value, Absent for null. */
        public static Maybe ofNullable(Object value) {
            return value == null ? Absent.INSTANCE : new Present(value);
        }
    }
}
