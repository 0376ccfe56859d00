/*
 * Declares the store of APM network logs: adding logs and their headers, reading logs by session
 * and attributes by trace id, and clearing, trimming or flushing what is held.
 */
package com.instabug.apm.handler.networklog;

import com.instabug.apm.model.APMNetworkLog;

import java.util.List;
import java.util.Map;

/** The store of APM network logs and their trace attributes (SanitizedNetworkLogHandler wraps one). */
public interface NetworkLogHandler {
    /**
     * Returns a raw List, and getTraceAttributes a raw Map, so the compiler checks no element
     * types.
     */
    List getNetworkLogs(String sessionId);

    Map getTraceAttributes(long traceId);

    void clearLogs();

    void addNetworkLogHeaders(long logId, String sessionId, boolean isInner, String header, String value);

    void addNetworkLog(APMNetworkLog networkLog);

    boolean isAttributeSet(String sessionId, String key, String value);

    long insertSanitizedLog(APMNetworkLog networkLog);

    void flush();

    void deleteOldLogs();

    void startNetworkLogging();

    void stopNetworkLogging();

    void clearStoredLogs();
}
