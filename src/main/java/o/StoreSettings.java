package o;

/**
 * Named as a type by ValueStore; no member of it is called.
 */
public interface StoreSettings {
}
