/*
 * Carries one chat's details as a feature update of event type CURRENT_RETAIN_CHAT: a channel URL,
 * an optional profile picture, a chat type and a source. All four are read-only strings exposed
 * through plain getters.
 */
package com.app.dream11.chat.models;

import com.app.dream11.core.event.EventType;
import com.app.dream11.model.FeatureUpdate;
import kotlin.jvm.internal.Intrinsics;


public final class ChatRetainFeatureUpdate extends FeatureUpdate {
    private final String channelUrl;

    private final String profilePic;

    private final String chatType;

    private final String source;

    /** With the retention view's state as a number (the DM window's), kept as its text. */
    public ChatRetainFeatureUpdate(final String channelUrl, final String profilePic, final String chatType, final int source) {
        // Delegates to the string constructor, so a source of 3 is stored as "3" and getSource
        // returns text.
        this(channelUrl, profilePic, chatType, String.valueOf(source));
    }

    public ChatRetainFeatureUpdate(final String channelUrl, final String profilePic, final String chatType, final String source) {
        super(EventType.CURRENT_RETAIN_CHAT);
        // Only profilePic may be null; a null in any of the other three arguments throws before
        // any field is set.
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(chatType, "chatType");
        Intrinsics.checkNotNullParameter(source, "source");

        this.channelUrl = channelUrl;
        this.profilePic = profilePic;
        this.chatType = chatType;
        this.source = source;
    }

    public final String getChannelUrl() {
        return this.channelUrl;
    }

    public final String getProfilePic() {
        return this.profilePic;
    }

    public final String getChatType() {
        return this.chatType;
    }

    public final String getSource() {
        return this.source;
    }
}
