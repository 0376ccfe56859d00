package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

/**
 * Opens the screen that adds people to a group, for the group's channel.
 */
public final class AddParticipantsFlowState extends BaseChatFlowState {

    public AddParticipantsFlowState(String channelUrl, String screenOpenedFrom, boolean isGroupCreated) {
        this(channelUrl, screenOpenedFrom, isGroupCreated, false, false);
    }

    /**
     * @param isDeepLink whether a link opened it (the screen's "is_deep_link")
     * @param isNewGroup whether the group was made just before
     */
    public AddParticipantsFlowState(String channelUrl, String screenOpenedFrom, boolean isGroupCreated,
                                    boolean isDeepLink, boolean isNewGroup) {
        super(channelUrl, FlowStates.ADD_PARTICIPANTS_LANDING_SCREEN, screenOpenedFrom, null);
        putExtra("is_group_created", isGroupCreated);
        putExtra("is_deep_link", isDeepLink);
        putExtra("is_new_group", isNewGroup);
    }
}
