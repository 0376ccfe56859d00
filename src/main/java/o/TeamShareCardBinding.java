package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.dynamiccard.teamshare.TeamShareCardVm;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class TeamShareCardBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final D11TextView countText;
    public final D11TextView ctaText;
    public final D11TextView descriptionText;
    public final D11TextView footerText;
    public final ImageView logoImage;
    public final D11TextView nameText;
    public final D11TextView subtitleText;
    public final CountDownTimerTextView timerText;
    public final D11TextView titleText;
    @androidx.databinding.Bindable
    protected Boolean expanded;
    @androidx.databinding.Bindable
    protected TeamShareCardVm viewModel;
    public final D11TextView actionText;

    public abstract void setExpanded(Boolean expanded);

    public abstract void setViewModel(TeamShareCardVm viewModel);

    protected TeamShareCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImage, ImageView avatarImage, D11TextView titleText, D11TextView subtitleText, D11TextView nameText, D11TextView countText, D11TextView descriptionText, D11TextView footerText, D11TextView actionText, D11TextView ctaText, CountDownTimerTextView timerText) {
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.ctaText = ctaText;
        this.timerText = timerText;
    }
}
