/*
 * A single shared instance with no state; the private constructor blocks any others.
 */
package o;

public final class Empty {
    public static final Empty INSTANCE = new Empty();

    private Empty() {
    }
}
