package o;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11.ui.CustomTabLayout;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of the sheet that lists who reacted to a message: its cancel button, root, reaction
 * tabs, count text and divider, and the sheet's view model.
 */
public abstract class ReactionViewAllBinding extends ViewDataBinding {
    public final ImageView cancelButton;
    public final CoordinatorLayout rootLayout;
    public final CustomTabLayout tabLayout;
    public final D11TextView countText;
    public final View divider;
    @Bindable
    protected ReactionViewAllBottomSheetVM viewModel;

    protected ReactionViewAllBinding(Object bindingComponent, View root, int localFieldCount, ImageView cancelButton,
            CoordinatorLayout rootLayout, CustomTabLayout tabLayout, D11TextView countText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.countText = countText;
        this.divider = divider;
    }
}
