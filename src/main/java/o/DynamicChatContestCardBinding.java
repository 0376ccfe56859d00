package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

/**
 * Base binding for the contest card layout. It holds one reference per view with an id, and a
 * generated subclass implements setViewModel. The FlagBinding fields hold bindings of included
 * layouts, not plain views.
 */
public abstract class DynamicChatContestCardBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected DynamicChatContestCardVM viewModel;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final ImageView fourthImage;
    public final FlagBinding flagOne;
    public final ConstraintLayout layoutOne;
    public final ConstraintLayout layoutTwo;
    public final ConstraintLayout layoutThree;
    public final FlagBinding flagTwo;
    public final FlagBinding flagThree;
    public final D11TextView titleText;
    public final D11TextView subtitleText;
    public final CountDownTimerTextView timerText;
    public final D11TextView pointsText;
    public final D11TextView rankText;
    public final D11TextView scoreText;
    public final D11TextView priceText;
    public final D11TextView nameText;
    public final D11TextView countText;
    public final D11TextView statusText;
    public final D11TextView dateText;
    public final D11TextView infoText;
    public final D11TextView labelText;
    public final D11TextView detailText;
    public final D11TextView actionText;
    public final D11TextView footerText;
    public final ConstraintLayout layoutFour;

    protected DynamicChatContestCardBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
            FlagBinding flagOne, ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
            ConstraintLayout layoutThree, FlagBinding flagTwo, FlagBinding flagThree,
            D11TextView titleText, D11TextView subtitleText, CountDownTimerTextView timerText,
            D11TextView pointsText, D11TextView rankText, D11TextView scoreText,
            D11TextView priceText, D11TextView nameText, D11TextView countText,
            D11TextView statusText, D11TextView dateText, D11TextView infoText,
            D11TextView labelText, D11TextView detailText, D11TextView actionText,
            D11TextView footerText, ConstraintLayout layoutFour) {
        // localFieldCount is passed to ViewDataBinding, which uses it to track observable fields.
        // All view references are assigned once here and never change.
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.flagOne = flagOne;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timerText = timerText;
        this.pointsText = pointsText;
        this.rankText = rankText;
        this.scoreText = scoreText;
        this.priceText = priceText;
        this.nameText = nameText;
        this.countText = countText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.infoText = infoText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.layoutFour = layoutFour;
    }

    /**
     * Implementations should store the view model and request a rebind, so the card shows its
     * values.
     */
    public abstract void setViewModel(DynamicChatContestCardVM viewModel);
}
