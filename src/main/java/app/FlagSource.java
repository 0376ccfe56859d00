package app;

/**
 * Named as a type by FeatureFlagConfigResolver, FeatureFlags; no member of it is called.
 */
public interface FlagSource {
}
