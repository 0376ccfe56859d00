package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.Directory;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;


/**
 * A directory representing a session within the SR monitoring file store, containing the analytics file.
 */
public final class SessionDirectory extends Directory {
    private final String sessionId;

    /**
     * @param sessionId The session ID associated with the session directory.
     * @param parent The parent directory for the session directory.
     */
    public SessionDirectory(
            final String sessionId,
            final SessionsDirectory parent) {
        // oldSpansDirectories rebuilds instances from child directory names, so the session id
        // given here has to stay the directory's name.
        super(parent, sessionId);
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(parent, "parent");
        this.sessionId = sessionId;
    }

    /**
     * Each session keeps its analytics in one file, analytics.txt, inside its own directory.
     * AnalyticsFileMapper resolves to this file.
     */
    public final File getAnalyticsFile() {
        return new File(this, "analytics.txt");
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
