/*
 * Coordinates compose span storage with per-session counters in the session metadata cache. A save
 * happens only when a session id is given and the feature is enabled. After a successful insert,
 * the manager increments the session's total count, trims the session to its span limit, trims the
 * whole table to the total limit, and records the session trim as dropped spans. Clearing deletes
 * all spans and resets the counters together, so the two stay consistent.
 */
package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.cache.handler.session.SessionMetaDataCacheHandler;
import com.instabug.apm.compose.compose_spans.configuration.ComposeTraceSettings;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.logger.internal.InternalLogger;

import java.util.Collections;
import java.util.List;

public final class ComposeSpansManager implements ComposeSpansHandler {
    private final ComposeSpansCacheHandler composeSpansCacheHandler;
    private final SessionMetaDataCacheHandler metaDataCacheHandler;
    private final ComposeTraceSettings configurations;
    private final InternalLogger logger;

    public ComposeSpansManager(ComposeSpansCacheHandler composeSpansCacheHandler, SessionMetaDataCacheHandler metaDataCacheHandler, ComposeTraceSettings configurations, InternalLogger logger) {
        this.composeSpansCacheHandler = composeSpansCacheHandler;
        this.metaDataCacheHandler = metaDataCacheHandler;
        this.configurations = configurations;
        this.logger = logger;
    }

    @Override
    public void saveComposeSpans(ComposeSpansCacheModel model, String sessionId) {
        Number number;
        // A null session id stores nothing and only logs a warning.
        if (sessionId != null) {
            boolean z = false;
            if (!this.configurations.isEnabled()) {
                // When the feature is disabled, number stays null and every later step is skipped
                // without a log.
                number = null;
            } else {
                number = this.composeSpansCacheHandler.insertSpan(model, sessionId);
            }
            if (number != null) {
                long longValue = number.longValue();
                Long valueOf = Long.valueOf(longValue);
                // An id of -1 means the insert failed, so no counter is changed and no trimming
                // runs.
                if (longValue != -1) {
                    z = true;
                }
                if (!z) {
                    valueOf = null;
                }
                if (valueOf != null) {
                    // The total counts every successful insert, including spans that the trims
                    // below remove.
                    this.metaDataCacheHandler.addToComposeSpansTotalCount(sessionId, 1);
                    // The per-session trim runs first, and only its deletions count as dropped.
                    // Rows removed by the table-wide deleteOldestSpans are not recorded for any
                    // session. Example: with a session limit of 200, a 201st insert adds 1 to the
                    // total and 1 to dropped.
                    int trimSessionSpans = this.composeSpansCacheHandler.trimSessionSpans(sessionId, this.configurations.getSessionSpansLimit());
                    this.composeSpansCacheHandler.deleteOldestSpans(this.configurations.getTotalSpansLimit());
                    Integer valueOf2 = Integer.valueOf(trimSessionSpans);
                    // Zero, which is also what the cache returns after a database error, records
                    // nothing as dropped.
                    if (valueOf2.intValue() <= 0) {
                        valueOf2 = null;
                    }
                    if (valueOf2 != null) {
                        int intValue = valueOf2.intValue();
                        this.metaDataCacheHandler.addToComposeSpansDroppedCount(sessionId, intValue);
                        this.logger.logDebug("Composable spans dropped count: " + intValue);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        this.logger.logWarning("No sessions found, skipping saving compose spans");
    }

    @Override
    public List getComposeSpans(String sessionId) {
        // A null from the cache, such as after a database error, becomes an empty list, so this
        // method never returns null.
        List list = this.composeSpansCacheHandler.getSpansBySession(sessionId);
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }

    @Override
    public void clearComposeSpans() {
        this.composeSpansCacheHandler.clearSpans();
        // Counters are reset even if the table delete failed, because clearSpans swallows its
        // errors.
        this.metaDataCacheHandler.resetComposeSpansCounts();
    }
}
