package common;

import android.view.View;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;

/**
 * The team card included in another user's team-share message (common.ChatMessageItemBinding)
 * (layout_chat_dynamic_team_card, bound by common.TeamShareCardBindingImpl, whose base extends
 * this one). Whether the card is interactive is the card's variable 36 (isSelf), which the user's
 * own message sets as cardEnabled.
 */
public abstract class LayoutChatDynamicTeamCardBinding extends o.DynamicTeamCardBinding {
    protected LayoutChatDynamicTeamCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(TeamShareCardVm viewModel);

    public void setIsInteractive(Boolean isInteractive) {
        setCardEnabled(isInteractive);
    }
}
