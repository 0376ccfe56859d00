/*
 * Adapts the Metrics hooks to EventsMediator: record forwards to fireEvent, report to
 * addGlobalProps, and track to fireEventToDestinations. Each method null-checks its arguments,
 * writes an info log line, and then calls the mediator inside a try block.
 */
package app;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.pluggermodule.MelvofenLog;

import o.Event;
import o.Metrics;

import java.util.HashMap;
import javax.inject.Inject;
import kotlin.jvm.internal.Intrinsics;

public final class EventsMelvofen extends Metrics {
    /**
     * Every call is forwarded to this one mediator, which the injected constructor sets once.
     */
    private final EventsMediator delegate;

    @Inject
    public EventsMelvofen(EventsMediator eventsMediator) {
        Intrinsics.checkNotNullParameter(eventsMediator, "eventsMediator");
        this.delegate = eventsMediator;
    }

    @Override // o.Metrics
    public void record(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        MelvofenLog.Logger companion = MelvofenLog.Logger;
        // Unlike report and track, this log line passes the fixed tag string PlugEvents instead of
        // this.
        MelvofenLog.Logger.logInfo("PlugEvents", Intrinsics.stringPlus("fireEvent", event), null);
        try {
            this.delegate.fireEvent(event);
        } catch (Exception e) {
            MelvofenLog.Logger errorCompanion = MelvofenLog.Logger;
            MelvofenLog.Logger.logException(this, e, null);
        }
    }

    @Override // o.Metrics
    public void report(HashMap<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        MelvofenLog.Logger companion = MelvofenLog.Logger;
        MelvofenLog.Logger.logInfo(this, Intrinsics.stringPlus("addGlobalProps: ", map), null);
        try {
            this.delegate.addGlobalProps(map);
        } catch (Exception e) {
            MelvofenLog.Logger errorCompanion = MelvofenLog.Logger;
            MelvofenLog.Logger.logException(this, e, null);
        }
    }

    @Override // o.Metrics
    public void track(Event event, IEventCallback callback) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Both arguments are checked before logging, so a null callback throws before any log line
        // is written.
        Intrinsics.checkNotNullParameter(callback, "callback");
        MelvofenLog.Logger companion = MelvofenLog.Logger;
        MelvofenLog.Logger.logInfo(this, Intrinsics.stringPlus("fireEventToDestinations ", event), null);
        try {
            this.delegate.fireEventToDestinations(event, callback);
        } catch (Exception e) {
            MelvofenLog.Logger errorCompanion = MelvofenLog.Logger;
            MelvofenLog.Logger.logException(this, e, null);
        }
    }
}
