/*
 * Abstract data-binding base for a chat team-share card layout. It exposes the card's two flag
 * images, its text views and a countdown timer view as public final fields. It also holds the
 * bindable selected and viewModel properties, whose setters subclasses must implement.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class TeamShareCardBinding extends common.LayoutChatDynamicTeamCardBinding {
    public final ImageView secondFlagView;
    public final D11TextView countText;
    public final D11TextView tourNameView;
    public final D11TextView firstCountView;
    public final D11TextView footerText;
    public final ImageView firstFlagView;
    public final D11TextView matchStatusView;
    public final D11TextView subtitleText;
    public final CountDownTimerTextView timerView;
    public final D11TextView sharedPointsView;
    @androidx.databinding.Bindable
    protected Boolean selected;
    @androidx.databinding.Bindable
    protected TeamShareCardVm viewModel;
    public final D11TextView secondCountView;

    /**
     * Left to subclasses; the protected selected and viewModel fields are available for them to
     * store the values.
     */
    public abstract void setSelected(Boolean selected);

    public abstract void setViewModel(TeamShareCardVm viewModel);

    /**
     * The views arrive in positional order and are assigned by position, not by parameter name.
     * For example, logoImage becomes firstFlagView, titleText becomes sharedPointsView, nameText
     * becomes matchStatusView and ctaText becomes tourNameView, so reordering the parameters
     * silently rewires the fields.
     */
    protected TeamShareCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage, ImageView avatarImage, D11TextView titleText, D11TextView subtitleText, D11TextView nameText, D11TextView countText, D11TextView descriptionText, D11TextView footerText, D11TextView actionText, D11TextView ctaText, CountDownTimerTextView timerText) {
        super(bindingComponent, root, localFieldCount);
        this.firstFlagView = logoImage;
        this.secondFlagView = avatarImage;
        this.sharedPointsView = titleText;
        this.subtitleText = subtitleText;
        this.matchStatusView = nameText;
        this.countText = countText;
        this.firstCountView = descriptionText;
        this.footerText = footerText;
        this.secondCountView = actionText;
        this.tourNameView = ctaText;
        this.timerView = timerText;
    }
}
