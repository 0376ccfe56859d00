/*
 * Saves Compose span records under a session id and reads back the list stored for that id.
 */
package com.instabug.apm.compose.compose_spans.handler;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.List;

/** Keeps the Compose spans of each session. */
public interface ComposeSpansHandler {
    void saveComposeSpans(ComposeSpansCacheModel model, String sessionId);

    List<ComposeSpansCacheModel> getComposeSpans(String sessionId);
}
