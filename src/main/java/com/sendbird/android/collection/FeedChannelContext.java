/*
 * Channel-collection context for feed channels that fills in a default event detail when none is
 * given. The one-argument constructor passes mask 2 through the mask constructor, which swaps the
 * null detail for EventDetail.None.INSTANCE before the two-argument constructor stores it.
 */
package com.sendbird.android.collection;

import o.DefaultMarker;

public final class FeedChannelContext extends BaseChannelContext {
    @Override // com.sendbird.android.collection.BaseChannelContext
    public String toString() {
        return "FeedChannelContext() ".concat(String.valueOf(super.toString()));
    }

    public FeedChannelContext(CollectionEventSource collectionEventSource) {
        // Mask 2 has bit 2 set, so the null here is never used and the detail becomes
        // EventDetail.None.INSTANCE.
        this(collectionEventSource, null, 2, null);
        o.Preconditions.checkNotNullParameter(collectionEventSource, "collectionEventSource");
    }

    // Bit 2 of the mask selects the default event detail.
    public FeedChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail, int i, DefaultMarker marker) {
        this(collectionEventSource, (i & 2) != 0 ? EventDetail.None.INSTANCE : eventDetail);
    }

    public FeedChannelContext(CollectionEventSource collectionEventSource, EventDetail eventDetail) {
        super(collectionEventSource, eventDetail, null);
        o.Preconditions.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        o.Preconditions.checkNotNullParameter(eventDetail, "eventDetail");
    }
}
