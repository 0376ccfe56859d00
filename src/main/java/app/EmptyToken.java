/*
 * Singleton marker value; the private constructor leaves INSTANCE as the only object.
 */
package app;

public final class EmptyToken {
    public static final EmptyToken INSTANCE = new EmptyToken();

    private EmptyToken() {
    }
}
