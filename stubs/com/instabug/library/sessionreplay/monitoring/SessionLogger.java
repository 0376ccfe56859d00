// Stand-in for the Instabug SDK (not served by any registry): what the session replay tells its
// monitoring (SessionLogController): a session's start and end, its logs, tracked and failed
// events and its configuration codes.
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.sessionreplay.model.SRLog;

public interface SessionLogger {
    void initialize(String sessionId);

    void shutdown();

    void log(SRLog log, int eventCode);

    void track(int eventCode);

    void logError(Throwable e);

    void logConfigurations(SessionReplayCodes configurations);
}
