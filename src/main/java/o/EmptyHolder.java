/*
 * Stateless singleton: the private constructor leaves INSTANCE as the one object.
 */
package o;

public final class EmptyHolder {

    public static final EmptyHolder INSTANCE = new EmptyHolder();

    private EmptyHolder() {
    }
}
