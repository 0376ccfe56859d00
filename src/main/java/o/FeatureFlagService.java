package o;

import common.ResultCallback;

/**
 * The feature-flag plug-in's service, as {@code o/FeatureFlagProvider} creates it and
 * o.FeatureFlagManager starts it: {@code initialize()} sets it up on its stored flags, and an
 * enabled config then has it fetch the flags, telling the config's callback how it went.
 */
public interface FeatureFlagService {
    void initialize();

    void initialize(ResultCallback callback);
}
