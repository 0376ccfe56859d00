package common;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Base of common.TeamShareCardBindingImpl (layout_chat_dynamic_team_card): the views it binds, the
 * card's view model (variable 81) and whether it is the user's own card (variable 36, isSelf).
 */
public abstract class TeamShareCardBinding extends LayoutChatDynamicTeamCardBinding {
    public final ImageView firstFlagView;
    public final ImageView secondFlagView;
    public final D11TextView sharedPointsView;
    public final D11TextView subtitleText;
    public final D11TextView matchStatusView;
    public final D11TextView countText;
    public final D11TextView firstCountView;
    public final D11TextView footerText;
    public final D11TextView secondCountView;
    public final D11TextView tourNameView;
    public final CountDownTimerTextView timerView;

    @Bindable
    protected Boolean selected;

    @Bindable
    protected TeamShareCardVm viewModel;

    protected TeamShareCardBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView firstFlagView, ImageView secondFlagView, D11TextView sharedPointsView,
            D11TextView subtitleText, D11TextView matchStatusView, D11TextView countText,
            D11TextView firstCountView, D11TextView footerText, D11TextView secondCountView,
            D11TextView tourNameView, CountDownTimerTextView timerView) {
        super(bindingComponent, root, localFieldCount);
        this.firstFlagView = firstFlagView;
        this.secondFlagView = secondFlagView;
        this.sharedPointsView = sharedPointsView;
        this.subtitleText = subtitleText;
        this.matchStatusView = matchStatusView;
        this.countText = countText;
        this.firstCountView = firstCountView;
        this.footerText = footerText;
        this.secondCountView = secondCountView;
        this.tourNameView = tourNameView;
        this.timerView = timerView;
    }

    public abstract void setSelected(Boolean selected);

    public abstract void setViewModel(TeamShareCardVm viewModel);

    @Override
    public void setTeamShareCard(TeamShareCardVm teamShareCard) {
        setViewModel(teamShareCard);
    }

    @Override
    public void setCardEnabled(Boolean cardEnabled) {
        setSelected(cardEnabled);
    }
}
