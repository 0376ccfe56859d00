/*
 * Declares the view references for a chat contest card layout and the view-model slot that feeds
 * them, with no binding logic of its own. The protected constructor sets each public final field
 * once from views that a subclass passes in, so these references never change for the binding's
 * lifetime. How the model reaches the views is left to a subclass through setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.app.dream11.chat.viewmodels.DynamicChatContestCardVM;
import com.app.dream11.ui.CountDownTimerTextView;
import com.garmeza.design.textview.D11TextView;

public abstract class DynamicChatContestCardBinding extends ChatDynamicContestCardBinding {
    @Bindable
    protected DynamicChatContestCardVM viewModel;
    public final ImageView entrySizeIcon;
    public final ImageView team1FlagImage;
    public final ImageView team2FlagImage;
    public final ImageView winningBadge;
    /**
     * dataShellLoaderBottom, prizePoolShellLoader and dataShellLoaderTop are FlagBinding objects,
     * not views, so their own views are reached through them.
     */
    public final FlagBinding dataShellLoaderBottom;
    /**
     * joinButtonLayout, joinedLayout and notJoinedLayout are ConstraintLayout containers;
     * winningLayout, the last field, is a fourth.
     */
    public final ConstraintLayout joinButtonLayout;
    public final ConstraintLayout joinedLayout;
    public final ConstraintLayout notJoinedLayout;
    public final FlagBinding prizePoolShellLoader;
    public final FlagBinding dataShellLoaderTop;
    public final D11TextView centreText;
    public final D11TextView contestNameText;
    /**
     * countdownTimer is the only CountDownTimerTextView; every other text field is a D11TextView.
     */
    public final CountDownTimerTextView countdownTimer;
    public final D11TextView tvEndText;
    public final D11TextView contestEntryText;
    public final D11TextView highestRankLabel;
    public final D11TextView joinButtonText;
    public final D11TextView tvLabelCentre;
    public final D11TextView tvLabelEnd;
    public final D11TextView matchStatusText;
    public final D11TextView prizePoolLabel;
    public final D11TextView prizePoolValue;
    public final D11TextView slugText;
    public final D11TextView tourNameText;
    public final D11TextView winningRankText;
    public final D11TextView winningAmountText;
    public final ConstraintLayout winningLayout;

    protected DynamicChatContestCardBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView entrySizeIcon, ImageView team1FlagImage, ImageView team2FlagImage, ImageView winningBadge,
            FlagBinding dataShellLoaderBottom, ConstraintLayout joinButtonLayout, ConstraintLayout joinedLayout,
            ConstraintLayout notJoinedLayout, FlagBinding prizePoolShellLoader, FlagBinding dataShellLoaderTop,
            D11TextView centreText, D11TextView contestNameText, CountDownTimerTextView countdownTimer,
            D11TextView tvEndText, D11TextView contestEntryText, D11TextView highestRankLabel,
            D11TextView joinButtonText, D11TextView tvLabelCentre, D11TextView tvLabelEnd,
            D11TextView matchStatusText, D11TextView prizePoolLabel, D11TextView prizePoolValue,
            D11TextView slugText, D11TextView tourNameText, D11TextView winningRankText,
            D11TextView winningAmountText, ConstraintLayout winningLayout) {
        // localFieldCount tells the base binding how many observable fields to track. The
        // assignments below only copy references and do no null checks.
        super(bindingComponent, root, localFieldCount);
        this.entrySizeIcon = entrySizeIcon;
        this.team1FlagImage = team1FlagImage;
        this.team2FlagImage = team2FlagImage;
        this.winningBadge = winningBadge;
        this.dataShellLoaderBottom = dataShellLoaderBottom;
        this.joinButtonLayout = joinButtonLayout;
        this.joinedLayout = joinedLayout;
        this.notJoinedLayout = notJoinedLayout;
        this.prizePoolShellLoader = prizePoolShellLoader;
        this.dataShellLoaderTop = dataShellLoaderTop;
        this.centreText = centreText;
        this.contestNameText = contestNameText;
        this.countdownTimer = countdownTimer;
        this.tvEndText = tvEndText;
        this.contestEntryText = contestEntryText;
        this.highestRankLabel = highestRankLabel;
        this.joinButtonText = joinButtonText;
        this.tvLabelCentre = tvLabelCentre;
        this.tvLabelEnd = tvLabelEnd;
        this.matchStatusText = matchStatusText;
        this.prizePoolLabel = prizePoolLabel;
        this.prizePoolValue = prizePoolValue;
        this.slugText = slugText;
        this.tourNameText = tourNameText;
        this.winningRankText = winningRankText;
        this.winningAmountText = winningAmountText;
        this.winningLayout = winningLayout;
    }

    /**
     * Abstract, so the concrete binding decides how a new DynamicChatContestCardVM is stored in
     * viewModel and pushed to the views.
     */
    public abstract void setViewModel(DynamicChatContestCardVM viewModel);
}
