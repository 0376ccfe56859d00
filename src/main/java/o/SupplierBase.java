package o;

/**
 * The base of ValueSupplier; it declares nothing itself.
 */
public interface SupplierBase {
}
