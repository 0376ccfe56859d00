/*
 * Supplies ValueSupplier instances: a shared FALSE_SUPPLIER, and constant(), which wraps any
 * value.
 */
package o;

public class Suppliers {
    public static final ValueSupplier<Boolean> FALSE_SUPPLIER;

    static {
        new ValueSupplier() {
            @Override
            public Boolean get() {
                return Boolean.TRUE;
            }
        };
        FALSE_SUPPLIER = new ValueSupplier() {
            @Override
            public Boolean get() {
                return Boolean.FALSE;
            }
        };
    }

    public static <T> ValueSupplier<T> constant(final T value) {
        return new ValueSupplier<T>() {
            @Override
            public T get() {
                // Returns the same captured reference on every call, and returns null if constant
                // was given null.
                return (T) value;
            }
        };
    }
}
