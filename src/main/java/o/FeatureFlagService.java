package o;

/**
 * What {@code o/FeatureFlagProvider} creates; named only as a type.
 */
public interface FeatureFlagService {
}
