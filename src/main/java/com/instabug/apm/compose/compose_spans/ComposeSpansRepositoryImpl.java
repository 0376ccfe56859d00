/*
 * Turns the stream of coded span events into finished span records. Open spans sit in a bounded
 * map keyed by id and composable name. Code 0 opens a span, codes 5 and 6 close one, and any other
 * code adds a time capture to an open span. Closing removes the span, maps it to a cache model and
 * saves it through the handler with the current session id.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.compose_spans.handler.ComposeSpansHandler;
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;
import com.instabug.apm.compose.compose_spans.model.ComposeSpansModel;
import com.instabug.apm.handler.session.SessionHandler2;
import com.instabug.library.map.Mapper;
import com.instabug.library.model.common.Session;
import com.instabug.library.util.collections.LimitedLinkedHashmap;

import java.util.Map;

public final class ComposeSpansRepositoryImpl implements ComposeSpansRepository {
    private final ComposeSpansHandler handler;
    private final SessionHandler2 sessionHandler;
    private final Mapper mapper;
    private final Mapper nameSanitizer;
    private final Map<String, ComposeSpansModel> spans;

    public ComposeSpansRepositoryImpl(ComposeSpansHandler handler, SessionHandler2 sessionHandler, Mapper mapper,
            Mapper nameSanitizer) {
        this.handler = handler;
        this.sessionHandler = sessionHandler;
        this.mapper = mapper;
        this.nameSanitizer = nameSanitizer;
        spans = new LimitedLinkedHashmap<>(50);
    }

    @Override
    public void handleEvent(ComposeSpanEvent event) {
        // For id 7 and name Home the key is 7-Home, so two instances of one composable with
        // different ids are tracked separately.
        String key = buildKey(event);
        switch (event.getEventId()) {
            case 0: // composition started
                // A start for a key that is still open first flushes the old span, so a restart
                // neither loses the earlier span nor mixes captures from both.
                endSpan(key);
                startSpan(key, event);
                updateSpan(key, event);
                break;
            case 5: // rendering ended
                // The end capture must be stored before the span is removed, or it would be lost.
                updateSpan(key, event);
                endSpan(key);
                break;
            case 6: // dispose
                endSpan(key);
                break;
            default:
                updateSpan(key, event);
                break;
        }
    }

    private String buildKey(ComposeSpanEvent event) {
        return new StringBuilder().append(event.getId()).append('-').append(event.getComposableName()).toString();
    }

    private void startSpan(String key, ComposeSpanEvent event) {
        String name = (String) nameSanitizer.map(event.getComposableName());
        // If the sanitizer returns null, no span is stored, and every later event for this key is
        // ignored until the next code 0.
        if (name != null) {
            spans.put(key, new ComposeSpansModel(name));
        }
    }

    private void endSpan(String key) {
        ComposeSpansModel model = spans.remove(key);
        if (model != null) {
            flushSpan(model);
        }
    }

    private void flushSpan(ComposeSpansModel model) {
        ComposeSpansCacheModel cacheModel = (ComposeSpansCacheModel) mapper.map(model);
        if (cacheModel != null) {
            Session session = sessionHandler.getSession();
            // With no current session the span is still saved, with a null session id.
            handler.saveComposeSpans(cacheModel, session != null ? session.getId() : null);
        }
    }

    private void updateSpan(String key, ComposeSpanEvent event) {
        ComposeSpansModel model = spans.get(key);
        if (model != null) {
            model.setCapture(event.getEventId(), event.getTimeCapture());
        }
    }
}
