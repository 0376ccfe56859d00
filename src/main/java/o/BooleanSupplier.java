/*
 * Callback that yields a boolean and may throw any checked exception.
 */
package o;

public interface BooleanSupplier {
    boolean getAsBoolean() throws Exception;
}
