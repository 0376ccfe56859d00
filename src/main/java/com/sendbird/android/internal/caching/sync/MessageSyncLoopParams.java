package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * Message sync parameters for a sync that loops from a starting timestamp.
 */
public final class MessageSyncLoopParams extends MessageSyncParams {
    /**
     * The timestamp from which the prev and next loops start.
     */
    private final long startingTs;
    private final int prevLoopCount;
    private final int nextLoopCount;

    /**
     * Uses a loop count of 1 for each count whose bit (8 for prev, 0x10 for next) is set in the mask.
     */
    public MessageSyncLoopParams(
            BaseChannel channel,
            MessageSyncTrigger trigger,
            long startingTs,
            int prevLoopCount,
            int nextLoopCount,
            int defaultsMask,
            DefaultConstructorMarker marker
    ) {
        // The marker is not used. Example: a mask of 0x18 sets both counts to 1, and a mask of 8
        // sets only prevLoopCount to 1 and keeps the given nextLoopCount.
        this(channel, trigger, startingTs, (defaultsMask & 8) != 0 ? 1 : prevLoopCount, (defaultsMask & 0x10) != 0 ? 1 : nextLoopCount);
    }

    /**
     * [startingTs] is the timestamp the sync starts from.
     */
    public MessageSyncLoopParams(
            BaseChannel channel,
            MessageSyncTrigger trigger,
            long startingTs,
            int prevLoopCount,
            int nextLoopCount
    ) {
        // Subclasses call the base constructor with a null marker.
        super(channel, trigger, null);
        this.startingTs = startingTs;
        this.prevLoopCount = prevLoopCount;
        this.nextLoopCount = nextLoopCount;
    }

    public final long getStartingTs() {
        return this.startingTs;
    }

    public final int getPrevLoopCount() {
        return this.prevLoopCount;
    }

    public final int getNextLoopCount() {
        return this.nextLoopCount;
    }
}
