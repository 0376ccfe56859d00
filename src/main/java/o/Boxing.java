/*
 * Wraps primitives as objects: boolean and byte use autoboxing, while int and long allocate a
 * fresh wrapper on each call.
 */
package o;

public final class Boxing
{
    public static final Boolean box(final boolean b) {
        return b;
    }

    public static final Byte box(final byte b) {
        return b;
    }

    public static final Integer box(final int i) {
        return new Integer(i);
    }

    public static final Long box(final long l) {
        return new Long(l);
    }
}
