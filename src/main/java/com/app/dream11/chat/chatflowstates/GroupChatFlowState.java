/*
 * Builds the flow state that opens a group chat on the GROUP_CHAT screen. Its window options are
 * written as extras in the constructor, and the getters read them back.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

/**
 * Opens a group's chat window. The options the window reads (contest, leaderboard entry, minimize
 * button, menu bar) travel as extras, so they reach the React route with the channel URL.
 */
public final class GroupChatFlowState extends BaseChatFlowState {

    /**
     * Defaults: no contest, leaderboard closed, minimize button hidden, menu bar shown, no
     * leaderboard entry, chat type "none", empty entry point, no route name.
     */
    public GroupChatFlowState(String channelUrl, String screenOpenedFrom) {
        this(channelUrl, screenOpenedFrom, null, false, false, true, false, "none", "", null);
    }

    public GroupChatFlowState(String channelUrl, String screenOpenedFrom, String contestId,
                              boolean isOpenGroupLeaderBoard, boolean isMinimizeButtonVisible,
                              boolean shouldShowMenubar, boolean showGroupLeaderboard,
                              String contestChatType, String entryPoint, String routeName) {
        super(channelUrl, FlowStates.GROUP_CHAT, screenOpenedFrom, routeName);
        // A null contest id writes no extra at all, so readers find the key absent rather than
        // null.
        if (contestId != null) {
            putExtra(argContestId, contestId);
        }
        putExtra(argIsOpenGroupLeaderBoard, isOpenGroupLeaderBoard);
        putExtra(argIsMinimizeButton, isMinimizeButtonVisible);
        putExtra(argShouldShowMenuBar, shouldShowMenubar);
        putExtra(argShowGroupLeaderboardEntry, showGroupLeaderboard);
        putExtra(argContestChatType, contestChatType);
        putExtra(argEntryPointKey, entryPoint);
    }

    /**
     * Boolean.TRUE.equals yields false when the extra is missing or not a Boolean. The getters
     * therefore never throw.
     */
    public boolean isOpenGroupLeaderBoard() {
        return Boolean.TRUE.equals(getExtra(argIsOpenGroupLeaderBoard));
    }

    public boolean getShouldShowMenubar() {
        return Boolean.TRUE.equals(getExtra(argShouldShowMenuBar));
    }
}
