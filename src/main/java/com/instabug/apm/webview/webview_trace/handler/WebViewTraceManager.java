package com.instabug.apm.webview.webview_trace.handler;

import androidx.annotation.NonNull;

import com.instabug.apm.di.DependencyProvider;
import com.instabug.apm.webview.webview_trace.configuration.WebViewTraceConfigurations;
import com.instabug.apm.webview.webview_trace.model.WebViewCacheModel;
import com.instabug.apm.webview.webview_trace.model.WebViewTraceModel;
import com.instabug.apm.webview.webview_trace.model.event.TimestampedEvent;
import com.instabug.apm.webview.webview_trace.model.event.WebViewTraceEvent;
import com.instabug.library.map.Mapper;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the lifecycle of WebView traces.
 * <p>
 * Each id's events are tracked independently, using an instance of the {@link WebViewTraceBuilder}
 * class to build the trace. The {@code modelWrapperProvider} is
 * used to create new instances of <code>WebViewTraceBuilder</code> as needed.
 * Finished traces are mapped and passed to the {@link WebViewTraceHandler} to be saved.
 */
public final class WebViewTraceManager implements WebViewTraceRepository {
    private final WebViewTraceConfigurations configurations;
    private final WebViewTraceHandler handler;
    private final DependencyProvider modelWrapperProvider;
    private final Mapper mapper;
    /**
     * Maps each Long id to its in-progress builder; entries are removed whenever a trace finishes.
     */
    private final Map traces;
    public static final Companion Companion = new Companion(null);

    /**
     * Initializes a new instance of the {@link WebViewTraceManager} class.
     *
     * @param configurations The {@code WebViewTraceConfigurations} object to use for module feature flags.
     * @param handler       The {@code WebViewTraceHandler} to use for persisting finished traces.
     * @param modelWrapperProvider       The function to use for creating new instances of {@code WebViewTraceBuilder}.
     * @param mapper        The {@code Mapper} to use for converting traces to models to persist.
     * @param traces        The map to use for keeping track of WebView trace builders.
     */
    public WebViewTraceManager(@NonNull WebViewTraceConfigurations configurations,
                               @NonNull WebViewTraceHandler handler,
                               @NonNull DependencyProvider modelWrapperProvider,
                               @NonNull Mapper mapper,
                               @NonNull Map traces) {
        this.configurations = configurations;
        this.handler = handler;
        this.modelWrapperProvider = modelWrapperProvider;
        this.mapper = mapper;
        this.traces = traces;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns null when the mapper yields nothing, and the trace is then not saved. The second
     * value is the trace's ui trace id, which the saver receives as the session id.
     */
    private final Pair mapTraceToPair(@NonNull WebViewTraceModel trace) {
        WebViewCacheModel mappedTrace = (WebViewCacheModel) mapper.map(trace);

        if (mappedTrace != null) {
            return new Pair<WebViewCacheModel, Long>(mappedTrace, trace.getUiTraceId());
        }
        return null;
    }

    private void startTraceIfRequired(@NonNull WebViewTraceEvent event, long sessionId) {
        // Only a timestamped start event creates a builder, and an existing builder for the id is
        // kept.
        boolean shouldStart = event instanceof TimestampedEvent && ((TimestampedEvent) event).isStartEvent();
        if (shouldStart) {
            createTraceIfAbsent(traces, sessionId);
        }
    }

    private void createTraceIfAbsent(@NonNull Map<Long, WebViewTraceBuilder> traces, long sessionId) {
        if (!traces.containsKey(sessionId)) {
            // Ignore and skip if provider couldn't create a NonNull trace
            WebViewTraceBuilder newTrace = (WebViewTraceBuilder) modelWrapperProvider.invoke();
            // When the provider yields null, events for this id are dropped until a later start
            // event obtains a builder.
            if (newTrace != null) {
                traces.put(sessionId, newTrace);
            }
        }
    }

    private void addEventToTrace(@NonNull Map<Long, WebViewTraceBuilder> traces, long sessionId, @NonNull WebViewTraceEvent event) {
        WebViewTraceBuilder trace = traces.get(sessionId);
        if (trace != null) {
            WebViewTraceEvent nextEvent = trace.addEvent(event);
            if (nextEvent != null) {
                ((WebViewTraceRepository)this).onEvent(sessionId, nextEvent);
            }
        }
    }

    private void saveTrace(@NonNull Pair trace) {
        handler.saveWebViewTraces((WebViewCacheModel) trace.getFirst(), ((Number) trace.getSecond()).longValue());
    }

    private boolean isTracingEnabled() {
        boolean traceable = configurations.isTracingEnabled();
        if (!traceable) {
            // Disabling tracing drops every in-progress builder without saving it.
            traces.clear();
        }
        return traceable;
    }

    private void maybeFinishTrace(@NonNull WebViewTraceEvent event, long sessionId) {
        if (event.isFinished()) {
            finishTrace(traces, sessionId);
        }
    }

    /**
     * The builder is removed even when it had no trace, or the trace was incomplete or not
     * eligible for saving.
     */
    private void finishTrace(@NonNull Map<Long, WebViewTraceBuilder> traces, long sessionId) {
        WebViewTraceBuilder trace = traces.get(sessionId);
        if (trace != null) {
            WebViewTraceModel trace2 = trace.getTrace();
            if (trace2 != null) {
                WebViewTraceModel traceToSave = trace2.isComplete() && shouldSaveTrace(trace2) ? trace2 : null;
                if (traceToSave != null) {
                    Pair traceAsPairToSave = mapTraceToPair(traceToSave);
                    if (traceAsPairToSave != null) {
                        saveTrace(traceAsPairToSave);
                    }
                }
            }
        }
        traces.remove(sessionId);
    }

    private boolean shouldSaveTrace(@NonNull WebViewTraceModel it) {
        // A null full-screen value counts as not full screen unless all traces are included.
        return configurations.isIncludeAllTraces() || Intrinsics.areEqual(it.getFullScreen(), Boolean.TRUE);
    }

    /**
     * Handles an incoming {@link WebViewTraceEvent} for the given ID.
     * Finishes the current trace if the event requires it, creates a new trace builder
     * for a start event if none is in progress, and adds the event to the trace builder.
     *
     * @param event The {@link WebViewTraceEvent} to handle.
     * @param sessionId The ID associated with the event.
     */
    @Override
    public void onEvent(long sessionId, @NonNull WebViewTraceEvent event) {
        // Events at nesting level 5 or above are ignored. Finishing runs before starting, so an
        // event that both finishes and starts closes the old trace, opens a new builder and is
        // then added to the new one.
        if (isTracingEnabled() && event.getNestingLevel() < 5) {
            maybeFinishTrace(event, sessionId);
            startTraceIfRequired(event, sessionId);
            addEventToTrace(traces, sessionId, event);
        }
    }

    /**
     * Returns true if the trace builder for the given ID is measuring WebView vitals.
     *
     * @param sessionId The ID to check.
     * @return True if vitals are being measured for the given ID, false otherwise.
     */
    @Override
    public boolean isTraceActive(long sessionId) {
        WebViewTraceBuilder trace = (WebViewTraceBuilder) traces.get(sessionId);
        // False when no builder exists for the id.
        return trace != null ? trace.hasActiveFlow() : false;
    }

    /**
     * Finishes all in-progress traces that belong to the given session, saving the eligible ones.
     *
     * @param sessionId The session ID whose traces are finished.
     */
    @Override
    public void discardSessionTraces(long sessionId) {
        if (isTracingEnabled()) {
            // Matches by the built trace's ui trace id, not by map key. Builders that have not
            // started a trace are not matched and stay in the map.
            Iterable entries = traces.entrySet();
            ArrayList matchingEntries = new ArrayList();
            for (Object element : entries) {
                Map.Entry entry = (Map.Entry) element;
                WebViewTraceModel trace = ((WebViewTraceBuilder) entry.getValue()).getTrace();
                if (trace != null && trace.getUiTraceId() == sessionId) {
                    matchingEntries.add(element);
                }
            }

            // Keys are collected before finishing because finishTrace removes entries, which would
            // modify the map while it is being iterated.
            ArrayList traceIds = new ArrayList(CollectionsKt.collectionSizeOrDefault(matchingEntries, 10));
            for (Object item : matchingEntries) {
                Map.Entry entry = (Map.Entry) item;
                traceIds.add(((Number) entry.getKey()).longValue());
            }

            for (Object element : traceIds) {
                long traceId = ((Number) element).longValue();
                finishTrace(traces, traceId);
            }
        }
    }

    /**
     * Returns true if there is no trace pending for the given ID
     * or the existing trace has already finished, allowing
     * a new one to be initiated.
     *
     * @param sessionId the ID for which to retrieve the trace
     * @return true if a trace for the given ID is not pending, false otherwise
     */
    @Override
    public boolean isTraceComplete(long sessionId) {
        WebViewTraceBuilder trace = (WebViewTraceBuilder) traces.get(sessionId);
        // True when no builder exists, so a new trace may start.
        return trace != null ? trace.isFinished() : true;
    }
}
