/*
 * Abstract base for channel-collection contexts that pairs the source of a collection change with
 * an event detail. The trace name and the from-event flag are both read from the source, so a
 * subclass only picks the detail. The public constructor ignores its marker argument and forwards
 * to the private two-argument constructor, which sets both fields once.
 */
package com.sendbird.android.collection;

import o.DefaultMarker;

public abstract class BaseChannelContext implements Traceable {
    private final CollectionEventSource collectionEventSource;
    private final EventDetail eventDetail;

    public final CollectionEventSource getCollectionEventSource() {
        return this.collectionEventSource;
    }

    public final EventDetail getEventDetail() {
        return this.eventDetail;
    }

    public BaseChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail, DefaultMarker marker) {
        this(collectionEventSource, eventDetail);
    }

    @Override // Traceable
    public boolean isFromEvent() {
        return this.collectionEventSource.isFromEvent();
    }

    @Override // Traceable
    public String getTraceName() {
        return this.collectionEventSource.name();
    }

    @Override // java.lang.Object
    public String toString() {
        // Builds its text from getTraceName() and isFromEvent(), so it shows what the source
        // reports at the time of the call.
        return "BaseChannelContext(collectionEventSource=" + this.collectionEventSource + ", traceName='" + getTraceName() + "', isFromEvent=" + isFromEvent() + ')';
    }

    private BaseChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail) {
        this.collectionEventSource = collectionEventSource;
        this.eventDetail = eventDetail;
    }
}
