package common;

/**
 * The feature-flag config that was selected; common/FeatureFlagConfigSelected sends its value.
 */
public interface ConfigSelection {
    Object getValue();
}
