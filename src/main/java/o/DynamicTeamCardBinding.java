package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;

/**
 * The team card included in the team-share message (o.TeamShareMessageBindingImpl)
 * (layout_chat_dynamic_team_card, bound by common.TeamShareCardBindingImpl, whose base extends this
 * one): the card's view model and whether the card shows as selected.
 */
public abstract class DynamicTeamCardBinding extends ViewDataBinding {
    protected DynamicTeamCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTeamShareCard(TeamShareCardVm teamShareCard);

    public abstract void setCardEnabled(Boolean cardEnabled);
}
