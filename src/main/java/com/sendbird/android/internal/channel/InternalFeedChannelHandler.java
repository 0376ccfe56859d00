/*
 * A feed channel handler that also receives internal channel events, forwarding each of the six
 * overridden internal callbacks to a delegate given at construction. When that delegate is null
 * the events are dropped. The two notification-related callbacks at the end do nothing unless a
 * subclass overrides them.
 */
package com.sendbird.android.internal.channel;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.handler.FeedChannelHandler;
import com.sendbird.android.internal.caching.MessageUpsertResult;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.poll.PollVoteEvent;

import java.util.List;

public abstract class InternalFeedChannelHandler extends FeedChannelHandler implements BaseInternalChannelHandler {
    /**
     * May be null. Every forwarding method checks it first, so a handler built with null quietly
     * ignores all internal events.
     */
    private final BaseInternalChannelHandler internalChannelHandler;

    public InternalFeedChannelHandler(BaseInternalChannelHandler internalChannelHandler) {
        this.internalChannelHandler = internalChannelHandler;
    }

    @Override
    public void onMessageOffsetTimestampChanged(BaseChannel channel) {
        if (this.internalChannelHandler != null) {
            this.internalChannelHandler.onMessageOffsetTimestampChanged(channel);
        }
    }

    @Override
    public void onLocalMessageUpserted(MessageUpsertResult upsertResult) {
        if (this.internalChannelHandler != null) {
            this.internalChannelHandler.onLocalMessageUpserted(upsertResult);
        }
    }

    @Override
    public void onLocalMessageCancelled(BaseMessage canceledMessage) {
        if (this.internalChannelHandler != null) {
            this.internalChannelHandler.onLocalMessageCancelled(canceledMessage);
        }
    }

    @Override
    public void onMessageUpdateAckReceived(BaseChannel channel, BaseMessage message) {
        if (this.internalChannelHandler != null) {
            this.internalChannelHandler.onMessageUpdateAckReceived(channel, message);
        }
    }

    @Override
    public void onPollVoteAckReceived(GroupChannel channel, PollVoteEvent event) {
        if (this.internalChannelHandler != null) {
            this.internalChannelHandler.onPollVoteAckReceived(channel, event);
        }
    }

    @Override
    public void onFeedbackUpdated(BaseMessage message) {
        if (this.internalChannelHandler != null) {
            this.internalChannelHandler.onFeedbackUpdated(message);
        }
    }

    /**
     * A no-op default that subclasses can override to react when the status of a list of messages
     * in a channel changes.
     */
    public void onNotificationMessageStatusUpdated(BaseChannel channel, List<? extends BaseMessage> messages) {
        // intentionally empty
    }

    /**
     * A no-op default that subclasses can override to receive the channel and the new timestamp
     * when the user's own last-read point moves.
     */
    public void onMyLastReadUpdated(BaseChannel channel, long timestamp) {
        // intentionally empty
    }
}
