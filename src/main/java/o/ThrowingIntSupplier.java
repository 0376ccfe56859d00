/*
 * Supplies an int and, unlike IntSupplier, may throw a checked exception.
 */
package o;

public interface ThrowingIntSupplier {
    int get() throws Exception;
}
