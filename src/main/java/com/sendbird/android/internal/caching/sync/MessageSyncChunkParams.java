/*
 * Wraps a channel and a sync trigger, which are passed to the parent through its marker
 * constructor, together with a list of message chunks that is stored and returned by reference.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.internal.message.MessageChunk;

import java.util.List;

/**
 * Message sync parameters carrying the chunks that were already fetched.
 */
public final class MessageSyncChunkParams extends MessageSyncParams {
    private final List<MessageChunk> fetchedChunks;

    public MessageSyncChunkParams(BaseChannel channel, MessageSyncTrigger trigger, List<MessageChunk> fetchedChunks) {
        super(channel, trigger, null);
        this.fetchedChunks = fetchedChunks;
    }

    public final List<MessageChunk> getFetchedChunks() {
        return this.fetchedChunks;
    }
}
