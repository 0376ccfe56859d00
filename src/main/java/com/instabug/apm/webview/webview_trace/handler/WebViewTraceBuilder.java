package com.instabug.apm.webview.webview_trace.handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.apm.webview.webview_trace.flow.WebViewFlow;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.model.event.WebViewFlaggedEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewMetricEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewNamedEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;
import com.instabug.apm.webview.webview_trace.model.event.TimestampedEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is responsible for building a {@link WebViewTraceModel} from multiple {@link WebViewTraceEvent} objects.
 * <p>
 * The {@link WebViewTraceBuilder} constructor requires two {@link WebViewFlow} objects:
 * <ul>
 *   <li>{@code trackerFlow}: decides which events are applied to the trace.</li>
 *   <li>{@code vitalsFlow}: tells whether Webview's vitals are being measured.</li>
 * </ul>
 *
 * @see WebViewTraceModel
 * @see WebViewTraceEvent
 * @see WebViewFlow
 */
public final class WebViewTraceBuilder {
    /**
     * Decides which events are applied and which follow-up event, if any, is returned from
     * addEvent.
     */
    private final WebViewFlow flows;
    private WebViewTraceModel currentTrace;
    private final WebViewFlow vitalsFlow;

    /**
     * Constructs a new instance of the {@link WebViewTraceBuilder} class.
     *
     * @param trackerFlow The flow used to track WebView traces.
     * @param vitalsFlow  The flow used to measure WebView vitals.
     */
    public WebViewTraceBuilder(@NonNull WebViewFlow trackerFlow, @NonNull WebViewFlow vitalsFlow) {
        this.flows = trackerFlow;
        this.vitalsFlow = vitalsFlow;
    }

    private void applyEvent(@NonNull WebViewTraceModel trace, @NonNull WebViewTraceEvent event) {
        // Only enabled events move the trace's last event time; events of any other type change
        // nothing else.
        if (event.isEnabled()) {
            trace.setLastEventTimeCapture(event.getTimeCapture());
        }

        if (event instanceof WebViewNamedEvent) {
            applyUrlEvent(trace, (WebViewNamedEvent) event);
        } else if (event instanceof WebViewMetricEvent) {
            applyAttributeEvent(trace, (WebViewMetricEvent) event);
        } else if (event instanceof WebViewFlaggedEvent) {
            applyFlagEvent(trace, (WebViewFlaggedEvent) event);
        }
    }

    /**
     * The first URL wins; later URL events for the same trace are ignored.
     */
    private void applyUrlEvent(@NonNull WebViewTraceModel trace, @NonNull WebViewNamedEvent event) {
        if (trace.getUrl() == null) {
            trace.setUrl(event.getLabel());
        }
    }

    /**
     * The first flag wins. Setting it also makes isFinished true, so one size event finishes the
     * builder.
     */
    private void applyFlagEvent(@NonNull WebViewTraceModel trace, @NonNull WebViewFlaggedEvent event) {
        if (!trace.hasFullScreen()) {
            trace.setFullScreen(event.isFlagged());
        }
    }

    /**
     * The vitals map is created on first use. A repeated name overwrites, e.g. two LCP events keep
     * only the second value.
     */
    private void applyAttributeEvent(@NonNull WebViewTraceModel trace, @NonNull WebViewMetricEvent event) {
        Map vitals = trace.getVitals();
        if (vitals == null) {
            vitals = new HashMap();
            trace.setVitals(vitals);
        }
        vitals.put(event.getName(), event.getValue());
    }

    /**
     * Returns the current trace.
     *
     * @return The current trace.
     */
    @Nullable
    public WebViewTraceModel getTrace() {
        return this.currentTrace;
    }

    /**
     * Adds an eligible {@link WebViewTraceEvent} to the current trace, starting a new one from a
     * {@link TimestampedEvent} if the trace is {@code null}.
     *
     * @param event The {@link WebViewTraceEvent} to add to the trace.
     * @return The next {@link WebViewTraceEvent} to be reported, or null if there are no more events.
     */
    @Nullable
    public WebViewTraceEvent addEvent(@NonNull WebViewTraceEvent event) {
        // The next event is returned even when this event was not eligible.
        boolean isEligible = flows.accept(event);
        if (isEligible) {
            // Only a timestamped event can start a trace. Eligible events that arrive before one
            // are dropped.
            if (currentTrace == null && event instanceof TimestampedEvent) {
                // The trace takes its ui trace id and start time from the event that starts it.
                currentTrace = new WebViewTraceModel(((TimestampedEvent) event).getTimestamp(), null, event.getTimeCapture(), null, null, null, 58, null);
            }

            if (currentTrace != null) {
                applyEvent(currentTrace, event);
            }
        }
        return flows.getResult();
    }

    /**
     * Returns true if the current trace has its full screen state set.
     *
     * @return True if the trace is finished, false otherwise.
     */
    public boolean isFinished() {
        // False while no trace has been started.
        return currentTrace != null ? currentTrace.hasFullScreen() : false;
    }

    /**
     * Returns true if it's measuring Webview Vitals
     *
     * @return True if it's observing page metrics, false otherwise.
     */
    public boolean hasActiveFlow() {
        // Depends only on the vitals flow, not on whether a trace exists.
        return vitalsFlow.isComplete();
    }
}
