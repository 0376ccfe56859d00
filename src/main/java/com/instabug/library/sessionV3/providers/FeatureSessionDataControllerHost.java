package com.instabug.library.sessionV3.providers;

/** A feature that hands the sessions its data controller. Written from MonitoringSessionDataControllerHost. */
public interface FeatureSessionDataControllerHost {
    FeatureSessionDataController getSessionDataController();
}
