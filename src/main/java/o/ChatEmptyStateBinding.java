/*
 * Abstract base for the chat empty-state layout binding. It holds the container, divider, empty
 * view and pager animation view as public final fields, each assigned once by the constructor,
 * plus the bindable view model that a subclass sets.
 */
package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatEmptyStateVM;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationView;

public abstract class ChatEmptyStateBinding extends ViewDataBinding {
    public final ConstraintLayout emptyContainer;
    public final View emptyDivider;
    public final View emptyView;
    public final Dream11PagerAnimationView pagerAnimation;
    @Bindable
    protected ChatEmptyStateVM viewModel;

    /**
     * Views are assigned by parameter position, so the two trailing View arguments become
     * emptyDivider and then emptyView.
     */
    protected ChatEmptyStateBinding(Object obj, View view, int i, Dream11PagerAnimationView dream11PagerAnimationView, ConstraintLayout constraintLayout, View view2, View view3) {
        super(obj, view, i);
        this.pagerAnimation = dream11PagerAnimationView;
        this.emptyContainer = constraintLayout;
        this.emptyDivider = view2;
        this.emptyView = view3;
    }
}
