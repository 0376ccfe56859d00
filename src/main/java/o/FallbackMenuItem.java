package o;

/**
 * Named as a type by ModuleInitializer; no member of it is called.
 */
public interface FallbackMenuItem {
}
