/*
 * Boolean supplier whose getAsBoolean may throw any Throwable, checked ones included.
 */
package o;

@FunctionalInterface
public interface ThrowingBooleanSupplier {
    boolean getAsBoolean() throws Throwable;
}
