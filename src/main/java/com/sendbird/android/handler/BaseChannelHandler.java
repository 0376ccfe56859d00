/*
 * Declares the callbacks that a channel handler must implement, and each one receives the channel
 * that the event concerns. The class holds no state and runs no code of its own: every method is
 * abstract and the constructor body is empty, so a subclass decides all behaviour.
 */
package com.sendbird.android.handler;

import com.sendbird.android.channel.BaseChannel;
import com.sendbird.android.message.ReactionEvent;
import com.sendbird.android.message.ThreadInfoUpdateEvent;
import com.sendbird.android.user.RestrictedUser;
import com.sendbird.android.user.User;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What every channel handler of the SDK is told about a channel: its state, meta data and
 * counters, operators, reactions, threads, and muted or banned users.
 */
public abstract class BaseChannelHandler {
    /**
     * The Kotlin DefaultConstructorMarker argument is never read here.
     */
    protected BaseChannelHandler(DefaultConstructorMarker marker) {
    }

    public abstract void onChannelFrozen(BaseChannel channel);

    public abstract void onChannelUnfrozen(BaseChannel channel);

    /**
     * Created and updated events carry each key with its value, while deleted events carry only
     * the removed keys.
     */
    public abstract void onMetaCountersCreated(BaseChannel channel, Map<String, Integer> map);

    public abstract void onMetaCountersDeleted(BaseChannel channel, List<String> list);

    public abstract void onMetaCountersUpdated(BaseChannel channel, Map<String, Integer> map);

    public abstract void onMetaDataCreated(BaseChannel channel, Map<String, String> map);

    public abstract void onMetaDataDeleted(BaseChannel channel, List<String> list);

    public abstract void onMetaDataUpdated(BaseChannel channel, Map<String, String> map);

    public abstract void onOperatorUpdated(BaseChannel channel);

    public abstract void onReactionUpdated(BaseChannel channel, ReactionEvent reactionEvent);

    public abstract void onThreadInfoUpdated(BaseChannel channel, ThreadInfoUpdateEvent threadInfoUpdateEvent);

    /**
     * Ban and mute pass a RestrictedUser, while unban and unmute pass a plain User.
     */
    public abstract void onUserBanned(BaseChannel channel, RestrictedUser restrictedUser);

    public abstract void onUserMuted(BaseChannel channel, RestrictedUser restrictedUser);

    public abstract void onUserUnbanned(BaseChannel channel, User user);

    public abstract void onUserUnmuted(BaseChannel channel, User user);

}
