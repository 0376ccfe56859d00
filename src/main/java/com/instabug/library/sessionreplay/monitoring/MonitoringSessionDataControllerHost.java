package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionV3.providers.FeatureSessionDataController;
import com.instabug.library.sessionV3.providers.FeatureSessionDataControllerHost;
import kotlin.jvm.internal.Intrinsics;


/**
 * Host for session data controllers in the monitoring system.
 * This class manages a single session data controller instance for feature session data operations in the monitoring context.
 */
public final class MonitoringSessionDataControllerHost implements FeatureSessionDataControllerHost {

    private final FeatureSessionDataController sessionDataController;

    /**
     * @param sessionDataController The session data controller instance to be hosted.
     */
    public MonitoringSessionDataControllerHost(final FeatureSessionDataController sessionDataController) {
        // The controller given here is returned on every call to getSessionDataController, and the
        // host never replaces it.
        Intrinsics.checkNotNullParameter(sessionDataController, "sessionDataController");
        this.sessionDataController = sessionDataController;
    }

    @Override
    public FeatureSessionDataController getSessionDataController() {
        return this.sessionDataController;
    }
}
