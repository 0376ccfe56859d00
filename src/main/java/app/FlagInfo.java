package app;

/**
 * Named as a type by FeatureFlags; no member of it is called.
 */
public interface FlagInfo {
}
