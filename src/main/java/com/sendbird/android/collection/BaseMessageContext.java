/*
 * Abstract base for message-collection contexts that holds only the source of a collection change.
 * The trace name is the source's enum name, and the from-event flag is asked of the source. The
 * marker argument of the public constructor is ignored and only the source is stored.
 */
package com.sendbird.android.collection;

import o.DefaultMarker;

public abstract class BaseMessageContext implements Traceable {
    private final CollectionEventSource collectionEventSource;

    public final CollectionEventSource getCollectionEventSource() {
        return this.collectionEventSource;
    }

    public BaseMessageContext(CollectionEventSource collectionEventSource, DefaultMarker marker) {
        this(collectionEventSource);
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
        return "BaseMessageContext(collectionEventSource=" + this.collectionEventSource + ", traceName='" + getTraceName() + "', isFromEvent=" + isFromEvent() + ')';
    }

    /**
     * The only place the field is set, so the source is fixed for the life of the context.
     */
    private BaseMessageContext(CollectionEventSource collectionEventSource) {
        this.collectionEventSource = collectionEventSource;
    }
}
