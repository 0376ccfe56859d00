/*
 * Abstract data binding base for a paginated chat window. It exposes the message recycler view, a
 * floating action button, a frame layout, two text views and two nested PaginationBinding objects
 * as public fields, and it declares setViewModel for a BaseChatWindowVM.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class PaginatedChatWindowBinding extends ViewDataBinding {
    /**
     * topPagination and bottomPagination are separate PaginationBinding instances, each with its
     * own progress bar and its own PaginationVM variable.
     */
    public final PaginationBinding topPagination;
    public final FloatingActionButton floatingActionButton;
    public final FrameLayout frameLayout;
    public final DreamRecyclerView recyclerView;
    public final PaginationBinding bottomPagination;
    public final D11TextView textView;
    @Bindable
    protected BaseChatWindowVM viewModel;
    public final CustomTextView labelView;

    public abstract void setViewModel(BaseChatWindowVM baseChatWindowVM);

    /**
     * Arguments map by position, not by field order: top pagination, button, frame, recycler,
     * bottom pagination, text view, label. Subclasses must pass the views in this order.
     */
    protected PaginatedChatWindowBinding(Object obj, View view, int i, PaginationBinding appCompatDelegateImpl$ActionModeCallbackWrapperV9, FloatingActionButton floatingActionButton, FrameLayout frameLayout, DreamRecyclerView dreamRecyclerView, PaginationBinding appCompatDelegateImpl$ActionModeCallbackWrapperV92, D11TextView d11TextView, CustomTextView customTextView) {
        super(obj, view, i);
        this.topPagination = appCompatDelegateImpl$ActionModeCallbackWrapperV9;
        this.floatingActionButton = floatingActionButton;
        this.frameLayout = frameLayout;
        this.recyclerView = dreamRecyclerView;
        this.bottomPagination = appCompatDelegateImpl$ActionModeCallbackWrapperV92;
        this.textView = d11TextView;
        this.labelView = customTextView;
    }
}
