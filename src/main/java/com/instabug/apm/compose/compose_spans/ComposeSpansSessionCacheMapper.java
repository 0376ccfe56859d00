/*
 * Copies into a session's cache model the compose spans that the shared handler returns for the
 * given session id.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.cache.model.SessionCacheModel;
import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.networking.mapping.sessions.SessionCacheMapper;

public final class ComposeSpansSessionCacheMapper implements SessionCacheMapper {
    private final ComposeSpansHandler handler;

    public ComposeSpansSessionCacheMapper(ComposeSpansHandler handler) {
        this.handler = handler;
    }

    @Override
    public void mapSessionCache(String sessionId, SessionCacheModel sessionCacheModel) {
        sessionCacheModel.setComposeSpans(handler.getComposeSpans(sessionId));
    }
}
