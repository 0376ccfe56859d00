/*
 * Base handler for feed-channel events that overrides the general channel callbacks with bodies
 * that only check their arguments for null. A subclass has to override only the events it cares
 * about. It also adds onReadStatusUpdated, which takes a FeedChannel and has a default body.
 */
package com.sendbird.android.handler;

import java.util.List;
import java.util.Map;

public abstract class FeedChannelHandler extends BaseChannelHandler {
    public FeedChannelHandler() {
        // Passes null up to the base handler's constructor, the same for every feed handler.
        super(null);
    }

    @Override // BaseChannelHandler
    public void onChannelFrozen(com.sendbird.android.channel.BaseChannel baseChannel) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
    }

    @Override // BaseChannelHandler
    public void onChannelUnfrozen(com.sendbird.android.channel.BaseChannel baseChannel) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
    }

    @Override // BaseChannelHandler
    public void onMetaCountersCreated(com.sendbird.android.channel.BaseChannel baseChannel, Map<String, Integer> map) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(map, "metaCounterMap");
    }

    @Override // BaseChannelHandler
    public void onMetaCountersDeleted(com.sendbird.android.channel.BaseChannel baseChannel, List<String> list) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(list, "keys");
    }

    @Override // BaseChannelHandler
    public void onMetaCountersUpdated(com.sendbird.android.channel.BaseChannel baseChannel, Map<String, Integer> map) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(map, "metaCounterMap");
    }

    @Override // BaseChannelHandler
    public void onMetaDataCreated(com.sendbird.android.channel.BaseChannel baseChannel, Map<String, String> map) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(map, "metaDataMap");
    }

    @Override // BaseChannelHandler
    public void onMetaDataDeleted(com.sendbird.android.channel.BaseChannel baseChannel, List<String> list) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(list, "keys");
    }

    @Override // BaseChannelHandler
    public void onMetaDataUpdated(com.sendbird.android.channel.BaseChannel baseChannel, Map<String, String> map) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(map, "metaDataMap");
    }

    @Override // BaseChannelHandler
    public void onOperatorUpdated(com.sendbird.android.channel.BaseChannel baseChannel) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
    }

    @Override // BaseChannelHandler
    public void onReactionUpdated(com.sendbird.android.channel.BaseChannel baseChannel, com.sendbird.android.message.ReactionEvent reactionEvent) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(reactionEvent, "reactionEvent");
    }

    @Override // BaseChannelHandler
    public void onThreadInfoUpdated(com.sendbird.android.channel.BaseChannel baseChannel, com.sendbird.android.message.ThreadInfoUpdateEvent threadInfoUpdateEvent) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(threadInfoUpdateEvent, "threadInfoUpdateEvent");
    }

    @Override // BaseChannelHandler
    public void onUserBanned(com.sendbird.android.channel.BaseChannel baseChannel, com.sendbird.android.user.RestrictedUser restrictedUser) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(restrictedUser, "restrictedUser");
    }

    @Override // BaseChannelHandler
    public void onUserMuted(com.sendbird.android.channel.BaseChannel baseChannel, com.sendbird.android.user.RestrictedUser restrictedUser) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(restrictedUser, "restrictedUser");
    }

    @Override // BaseChannelHandler
    public void onUserUnbanned(com.sendbird.android.channel.BaseChannel baseChannel, com.sendbird.android.user.User user) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(user, "user");
    }

    @Override // BaseChannelHandler
    public void onUserUnmuted(com.sendbird.android.channel.BaseChannel baseChannel, com.sendbird.android.user.User user) {
        o.Preconditions.checkNotNullParameter(baseChannel, "channel");
        o.Preconditions.checkNotNullParameter(user, "user");
    }

    /**
     * Not an override. It is a feed-specific hook whose default only checks that the channel is
     * non-null.
     */
    public void onReadStatusUpdated(com.sendbird.android.channel.FeedChannel feedChannel) {
        o.Preconditions.checkNotNullParameter(feedChannel, "channel");
    }
}
