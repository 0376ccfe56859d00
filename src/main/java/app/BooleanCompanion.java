/*
 * Stateless singleton reachable only through INSTANCE, because its sole constructor is private.
 */
package app;

public final class BooleanCompanion {
    public static final BooleanCompanion INSTANCE = new BooleanCompanion();

    private BooleanCompanion() {
    }
}
