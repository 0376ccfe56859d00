package common;

import android.view.View;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;

/**
 * The team card included in another user's team-share message (common.ChatMessageItemBinding)
 * (layout_chat_dynamic_team_card, bound by common.TeamShareCardBindingImpl, whose base
 * o.TeamShareCardBinding extends this one): the card's view model (variable 81) and whether it is
 * the user's own card (variable 36, isSelf), which the user's own message sets as cardEnabled.
 */
public abstract class LayoutChatDynamicTeamCardBinding extends o.DynamicTeamCardBinding {
    protected LayoutChatDynamicTeamCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(TeamShareCardVm viewModel);

    public abstract void setSelected(Boolean selected);

    @Override
    public void setTeamShareCard(TeamShareCardVm teamShareCard) {
        setViewModel(teamShareCard);
    }

    @Override
    public void setCardEnabled(Boolean cardEnabled) {
        setSelected(cardEnabled);
    }

    public void setIsInteractive(Boolean isInteractive) {
        setCardEnabled(isInteractive);
    }
}
