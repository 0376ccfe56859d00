/*
 * Holds the outcome of a message load: the loaded messages and the messages to be upserted as
 * sent. The mask constructor stands in an empty list for each list whose bit is set, and the
 * no-argument constructor uses it to build a result with both lists empty.
 */
package com.sendbird.android.collection;

import com.sendbird.android.message.BaseMessage;

import java.util.List;

import o.DefaultMarker;

final class LoadResult {
    private final List<BaseMessage> upsertToSentMessages;
    private final List<com.sendbird.android.message.BaseMessage> messages;
    public final List<com.sendbird.android.message.BaseMessage> getUpsertToSentMessages() {
        return this.upsertToSentMessages;
    }

    public final List<BaseMessage> getMessages() {
        return this.messages;
    }

    @SuppressWarnings("unchecked")
    public LoadResult(List<? extends com.sendbird.android.message.BaseMessage> _messages, List<? extends com.sendbird.android.message.BaseMessage> upsertToSentMessages) {
        o.Preconditions.checkNotNullParameter(_messages, "_messages");
        o.Preconditions.checkNotNullParameter(upsertToSentMessages, "upsertToSentMessages");
        // Stored as passed in, with no copy, so the caller's list and this field are the same
        // object.
        this.upsertToSentMessages = (List<BaseMessage>) upsertToSentMessages;
        // Copied into a mutable list, so callers of getMessages() can change it without touching
        // the caller's list.
        this.messages = o.CollectionUtils.toMutableList(_messages);
    }

    // Bits of the mask select the empty default for each list.
    public LoadResult(List messages, List upsertToSentMessages, int i, DefaultMarker marker) {
        this((i & 1) != 0 ? o.CollectionUtils.emptyList() : messages, (i & 2) != 0 ? o.CollectionUtils.emptyList() : upsertToSentMessages);
    }

    public LoadResult() {
        // Mask 3 sets both bit 1 and bit 2, so both lists come from emptyList() and the null
        // arguments are never used.
        this(null, null, 3, null);
    }
}
