/*
 * Wraps another NetworkLogHandler and hands every call straight to it, except insertSanitizedLog.
 * That method first runs the log through the Sanitizer and only stores what comes back. If
 * sanitizing throws, the failure is logged at debug level. If sanitizing throws or returns null,
 * nothing reaches the wrapped handler and -1 is returned. addNetworkLog passes its log on
 * unchanged.
 */
package com.instabug.apm.handler.networklog;

import androidx.annotation.NonNull;

import com.instabug.apm.logger.internal.InternalLogger;
import com.instabug.apm.model.APMNetworkLog;
import com.instabug.apm.sanitization.Sanitizer;

import java.util.List;
import java.util.Map;

public final class SanitizedNetworkLogHandler implements NetworkLogHandler {
    private final NetworkLogHandler handler;
    private final Sanitizer<APMNetworkLog> sanitizer;

    private final InternalLogger logger;

    public SanitizedNetworkLogHandler(NetworkLogHandler handler, Sanitizer<APMNetworkLog> sanitizer, InternalLogger logger) {
        this.handler = handler;
        this.sanitizer = sanitizer;
        this.logger = logger;
    }

    @Override
    public List getNetworkLogs(String sessionId) {
        return handler.getNetworkLogs(sessionId);
    }


    @NonNull
    @Override
    public Map getTraceAttributes(long traceId) {
        return handler.getTraceAttributes(traceId);
    }

    @Override
    public void clearLogs() {
        handler.clearLogs();
    }

    @Override
    public void addNetworkLogHeaders(long logId, String sessionId, boolean isInner, String header, String value) {
        handler.addNetworkLogHeaders(logId, sessionId,isInner, header, value);
    }

    @Override
    public void addNetworkLog(APMNetworkLog networkLog) {
        handler.addNetworkLog(networkLog);
    }

    @Override
    public boolean isAttributeSet(String sessionId, String key, String value) {
        return handler.isAttributeSet(sessionId, key,value);
    }

    /**
     * Callers get either the wrapped handler's result for the sanitized copy, or -1 when there was
     * nothing to store.
     */
    @Override
    public long insertSanitizedLog(@NonNull APMNetworkLog networkLog) {
        APMNetworkLog sanitizedLog;
        // A failed cast of the sanitizer's result is a Throwable too, so it lands in the same
        // catch and gives -1 instead of propagating.
        try {
            sanitizedLog = (APMNetworkLog) sanitizer.sanitize(networkLog);
        } catch (Throwable throwable) {
            logger.d("NetworkLog Sanitization failed with exception.", throwable);
            sanitizedLog = null;
        }

        if (sanitizedLog != null) {
            return handler.insertSanitizedLog(sanitizedLog);
        }

        // Reached when sanitizing threw or returned null; the wrapped handler is not called at
        // all.
        return -1;
    }


    @Override
    public void flush() {
        handler.flush();
    }

    @Override
    public void deleteOldLogs() {
        handler.deleteOldLogs();
    }

    @Override
    public void startNetworkLogging() {
        handler.startNetworkLogging();

    }

    @Override
    public void stopNetworkLogging() {
        handler.stopNetworkLogging();
    }

    @Override
    public void clearStoredLogs() {
        handler.clearStoredLogs();
    }
}
