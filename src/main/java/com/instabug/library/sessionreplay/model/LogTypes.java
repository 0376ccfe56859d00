/*
 * Maps a log's type string to its numeric code by asking the session replay configurations
 * provider on every call.
 */
package com.instabug.library.sessionreplay.model;

import com.instabug.library.sessionreplay.di.SessionReplayModule;

public abstract class LogTypes {

    public static final int getLogTypeCode(SRLog logType) {
        return SessionReplayModule.getConfigurationsProvider().getLogTypeCode(logType.getLogType());
    }
}
