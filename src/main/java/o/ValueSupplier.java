/*
 * Declares a no-argument get() returning a C, extending SupplierBase.
 */
package o;

public interface ValueSupplier<C> extends SupplierBase {
    C get();
}
