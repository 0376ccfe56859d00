package com.instabug.apm.compose.compose_spans.handler;

import androidx.annotation.Nullable;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import java.util.List;

/** The stored Compose spans of the APM sessions. */
public interface ComposeSpansCacheHandler {
    void clearSpans();

    /** Keeps the newest [limit] spans. */
    void deleteOldestSpans(int limit);

    @Nullable
    List<ComposeSpansCacheModel> getSpansBySession(String sessionId);

    /** Stores a span of the session; returns its row id, -1 when it failed. */
    long insertSpan(ComposeSpansCacheModel model, String sessionId);

    /** Keeps the newest [limit] spans of the session; returns how many were deleted. */
    int trimSessionSpans(String sessionId, int limit);
}
