package com.instabug.library.sessionV3.providers;

/** A feature that hands the sessions its data controller. */
public interface FeatureSessionDataControllerHost {
    FeatureSessionDataController getSessionDataController();
}
