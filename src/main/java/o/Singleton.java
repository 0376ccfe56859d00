/*
 * One shared stateless instance; the private constructor blocks any other instances.
 */
package o;

public final class Singleton {
    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}
