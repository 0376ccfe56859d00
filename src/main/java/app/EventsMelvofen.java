package app;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.pluggermodule.MelvofenLog;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each call to the mediator, logging it first; delegate failures are logged and
 * swallowed, never rethrown.
 */
public final class EventsMelvofen extends Metrics {
    private final EventsMediator delegate;

    @Injected
    public EventsMelvofen(EventsMediator eventsMediator) {
        // Checked once here, so the delegate field is never null afterwards.
        Intrinsics.checkNotNullParameter(eventsMediator, "eventsMediator");
        this.delegate = eventsMediator;
    }

    @Override // app.Metrics
    public void fireEvent(Event event) {
        // Argument checks sit outside the try, so a null argument still reaches the caller instead
        // of being swallowed.
        Intrinsics.checkNotNullParameter(event, "event");
        MelvofenLog.Companion companion = MelvofenLog.Companion;
        MelvofenLog.Companion.logMessage("PlugEvents", Intrinsics.stringPlus("fireEvent", event), null, 4);
        // Any Exception from the mediator stops here; callers get no signal that the event was
        // dropped.
        try {
            this.delegate.fireEvent(event);
        } catch (Exception e) {
            MelvofenLog.Companion errorCompanion = MelvofenLog.Companion;
            MelvofenLog.Companion.logError(this, e, null, 4);
        }
    }

    @Override // app.Metrics
    public void addGlobalProps(HashMap<String, Object> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        MelvofenLog.Companion companion = MelvofenLog.Companion;
        MelvofenLog.Companion.logMessage(this, Intrinsics.stringPlus("addGlobalProps: ", map), null, 4);
        try {
            this.delegate.addGlobalProps(map);
        } catch (Exception e) {
            MelvofenLog.Companion errorCompanion = MelvofenLog.Companion;
            MelvofenLog.Companion.logError(this, e, null, 4);
        }
    }

    @Override // app.Metrics
    public void fireEventToDestinations(Event event, IEventCallback callback) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Both arguments are checked before anything is logged or forwarded.
        Intrinsics.checkNotNullParameter(callback, "callback");
        MelvofenLog.Companion companion = MelvofenLog.Companion;
        MelvofenLog.Companion.logMessage(this, Intrinsics.stringPlus("fireEventToDestinations ", event), null, 4);
        try {
            this.delegate.fireEventToDestinations(event, callback);
        } catch (Exception e) {
            MelvofenLog.Companion errorCompanion = MelvofenLog.Companion;
            MelvofenLog.Companion.logError(this, e, null, 4);
        }
    }
}
