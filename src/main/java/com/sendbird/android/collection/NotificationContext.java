/*
 * Message-collection context for notifications that only records the change source and checks that
 * it is non-null.
 */
package com.sendbird.android.collection;

public final class NotificationContext extends BaseMessageContext {
    @Override // com.sendbird.android.collection.BaseMessageContext
    public String toString() {
        return "NotificationContext() ".concat(String.valueOf(super.toString()));
    }

    public NotificationContext(CollectionEventSource collectionEventSource) {
        super(collectionEventSource, null);
        o.Preconditions.checkNotNullParameter(collectionEventSource, "collectionEventSource");
    }
}
