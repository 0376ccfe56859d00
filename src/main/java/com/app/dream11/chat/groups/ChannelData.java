/*
 * Holds a list of chat channels together with a ChannelEvent, both set once in the constructor and
 * read back through getters.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.interfaces.IChatChannel;

import java.util.List;

public final class ChannelData {
    private final List<IChatChannel> chatChannelList;
    private final ChannelEvent event;

    public ChannelData(List<? extends IChatChannel> chatChannelList, ChannelEvent event) {
        // The unchecked cast stores the caller's list reference itself, so later changes to that
        // list show through getChatChannelList.
        this.chatChannelList = (List<IChatChannel>) chatChannelList;
        this.event = event;
    }

    public final List<IChatChannel> getChatChannelList() {
        return this.chatChannelList;
    }

    public final ChannelEvent getEvent() {
        return this.event;
    }
}
