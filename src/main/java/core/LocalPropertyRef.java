/*
 * Every call to get goes through fail and throws UnsupportedOperationException, so no value is
 * ever returned.
 */
package core;

public final class LocalPropertyRef {
    private static final Void fail() {
        throw new UnsupportedOperationException("Not supported for local property reference.");
    }

    public static final Void get() {
        return fail();
    }

}
