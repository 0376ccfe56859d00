/*
 * Runs a callback on the group channel behind a channel, unwrapping feed channels; for any other
 * channel type the block is never invoked and null is returned.
 */
package com.sendbird.android.channel;

import kotlin.jvm.functions.Function1;

public final class FeedChannelKt {
    public static final <T> T eitherGroupOrFeed(BaseChannel channel, Function1<? super GroupChannel, ? extends T> block) {
        switch (channel.getChannelType()) {
            case GROUP:
                return block.invoke((GroupChannel) channel);
            case FEED:
                // a feed channel wraps a group channel
                return block.invoke(((FeedChannel) channel).getGroupChannel$sendbird_release());
            default:
                return null;
        }
    }
}
