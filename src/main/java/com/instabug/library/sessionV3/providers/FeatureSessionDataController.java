package com.instabug.library.sessionV3.providers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * A feature's data of the SDK's sessions: collected for the given session ids (by id), and
 * dropped once they are done with.
 */
public interface FeatureSessionDataController {
    Map<String, ?> collectSessionsData(List<String> sessionsIds) throws InterruptedException, ExecutionException;

    void dropSessionData(List<String> sessionsIds);
}
