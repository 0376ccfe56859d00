package o;

public final class Preconditions {
    /**
     * Returns obj unchanged. A null obj throws NullPointerException with obj2 as its message, so
     * obj2 must be a String or null.
     */
    public static Object requireNonNull(Object obj, Object obj2) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException((String) obj2);
    }
}
