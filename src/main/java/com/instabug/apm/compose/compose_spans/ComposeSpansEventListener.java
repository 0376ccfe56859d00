/*
 * Turns each composable lifecycle callback into a span event with a fixed integer code and hands
 * it to the repository, which decides from the code alone whether to open, update or close a span.
 * The id and screen name pass through untouched, and together they identify which span an event
 * belongs to.
 */
package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.apm.compose.compose_spans.model.ComposeSpanEvent;
import com.instabug.apm.model.EventTimeMetricCapture;

// Event codes: 0 composition started, 1 composition ended, 2 measuring/layout started,
// 3 measuring/layout ended, 4 rendering started, 5 rendering ended, 6 dispose.
public final class ComposeSpansEventListener implements ComposeEventListener {
    private final ComposeSpansRepository repository;

    public ComposeSpansEventListener(ComposeSpansRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onCompositionStarted(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        // Code 0 makes the repository close any open span with the same id and name before opening
        // a fresh one.
        repository.handleEvent(new ComposeSpanEvent(id, screenName, 0, timeMetricCapture));
    }

    @Override
    public void onCompositionEnded(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        repository.handleEvent(new ComposeSpanEvent(id, screenName, 1, timeMetricCapture));
    }

    @Override
    public void onMeasuringAndLayoutStarted(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        repository.handleEvent(new ComposeSpanEvent(id, screenName, 2, timeMetricCapture));
    }

    @Override
    public void onMeasuringAndLayoutEnded(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        repository.handleEvent(new ComposeSpanEvent(id, screenName, 3, timeMetricCapture));
    }

    @Override
    public void onRenderingStarted(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        repository.handleEvent(new ComposeSpanEvent(id, screenName, 4, timeMetricCapture));
    }

    @Override
    public void onRenderingEnded(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        // Code 5 records this capture and then closes the span, so it is the last capture a span
        // receives.
        repository.handleEvent(new ComposeSpanEvent(id, screenName, 5, timeMetricCapture));
    }

    @Override
    public void onDispose(int id, String screenName, EventTimeMetricCapture timeMetricCapture) {
        // Code 6 closes the span without recording this capture.
        repository.handleEvent(new ComposeSpanEvent(id, screenName, 6, timeMetricCapture));
    }
}
