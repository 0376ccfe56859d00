package com.instabug.bganr;

/**
 * Whether background ANRs are captured: the availability that the features response sets, and the
 * checks that add the SDK's, crash and ANR settings.
 */
public interface BgAnrFeatureToggle {
    void setAvailable(boolean isEnabled);

    boolean isAvailable();

    boolean isEnabled();

    boolean isAnrEnabled();
}
