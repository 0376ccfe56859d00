/*
 * Carries a previous and a next target timestamp alongside the channel and trigger held by the
 * parent sync parameters. The parent's third argument is always passed as null.
 */
package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

public final class MessageSyncTargetTsParams extends MessageSyncParams {
    private final long prevTargetTs;
    private final long nextTargetTs;

    public MessageSyncTargetTsParams(BaseChannel channel, MessageSyncTrigger trigger, long prevTargetTs,
            long nextTargetTs) {
        // Both timestamps are stored as given, with no range check, so a negative or zero value
        // reaches callers unchanged.
        super(channel, trigger, null);
        this.prevTargetTs = prevTargetTs;
        this.nextTargetTs = nextTargetTs;
    }

    public final long getPrevTargetTs() {
        return prevTargetTs;
    }

    public final long getNextTargetTs() {
        return nextTargetTs;
    }
}
