package o;

/**
 * Named as a type by ProductConfig; no member of it is called.
 */
public interface PriceFormatter {
}
