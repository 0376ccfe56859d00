package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

/**
 * Opens a DM's chat window. Like the group's, its options (contest, minimize button, menu bar,
 * whether it opened from a profile) travel as extras with the channel URL.
 */
public final class OneToOneChatFlowState extends BaseChatFlowState {

    public OneToOneChatFlowState(String channelUrl, boolean isFromProfile, String screenOpenedFrom) {
        this(channelUrl, isFromProfile, screenOpenedFrom, null, false, true, "none", "", null);
    }

    public OneToOneChatFlowState(String channelUrl, boolean isFromProfile, String screenOpenedFrom,
                                 String contestId, boolean isMinimizeButtonVisible, boolean showMenuBar,
                                 String contestChatType, String entryPoint, String routeName) {
        super(channelUrl, FlowStates.ONE_TO_ONE_CHAT, screenOpenedFrom, routeName);
        if (contestId != null) {
            putExtra(argContestId, contestId);
        }
        putExtra(argIsFromProfile, isFromProfile);
        putExtra(argIsMinimizeButton, isMinimizeButtonVisible);
        putExtra(argShouldShowMenuBar, showMenuBar);
        putExtra(argContestChatType, contestChatType);
        putExtra(argEntryPointKey, entryPoint);
    }

    public boolean isFromProfile() {
        return Boolean.TRUE.equals(getExtra(argIsFromProfile));
    }

    public boolean getShouldShowMenuBar() {
        return Boolean.TRUE.equals(getExtra(argShouldShowMenuBar));
    }
}
