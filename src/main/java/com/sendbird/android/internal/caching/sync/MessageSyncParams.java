package com.sendbird.android.internal.caching.sync;

import com.sendbird.android.channel.BaseChannel;

import kotlin.jvm.internal.DefaultConstructorMarker;
/**
 * A parent class for defining which type of message sync should be run.
 * Each subclass specifies its additional parameters.
 *
 * @see MessageSyncChunkParams
 * @see MessageSyncLoopParams
 */
public abstract class MessageSyncParams {
    private final BaseChannel channel;
    private final MessageSyncTrigger trigger;

    /**
     * Private so that every subclass goes through the public three-argument constructor.
     */
    private MessageSyncParams(
            BaseChannel channel,
            MessageSyncTrigger trigger
    ) {
        this.channel = channel;
        this.trigger = trigger;
    }

    public final BaseChannel getChannel() {
        return this.channel;
    }

    public final MessageSyncTrigger getTrigger() {
        return this.trigger;
    }

    /**
     * Gives subclasses access to the private constructor.
     */
    public MessageSyncParams(BaseChannel channel, MessageSyncTrigger trigger, DefaultConstructorMarker marker) {
        // The marker is never read; it only lets subclasses reach the private constructor.
        this(channel, trigger);
    }
}
