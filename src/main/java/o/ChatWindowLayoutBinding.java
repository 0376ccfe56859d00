package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.Bindable;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base of o.ChatWindowLayoutBindingImpl, the chat window's message list (layout_chat_window): the
 * pagination rows above and below the list, the scroll-to-bottom button, the error state's holder,
 * the list, the unread count and the typing indicator, fixed at construction, and the bindable
 * BaseChatWindowVM (variable 8). It extends o.ChatWindowBinding, the type the
 * chat window fragments' bindings give their included list. Its fields are named as the Impl reads them.
 */
public abstract class ChatWindowLayoutBinding extends ChatWindowBinding {
    public final LayoutPaginationBindingViewBinding bottomPagination;
    public final FloatingActionButton scrollBottomFab;
    public final FrameLayout errorStateContainer;
    public final DreamRecyclerView recyclerView;
    public final LayoutPaginationBindingViewBinding topPagination;
    public final D11TextView unreadCountTxt;
    public final CustomTextView viewTypingIndicator;

    @Bindable
    protected BaseChatWindowVM mViewModel;

    protected ChatWindowLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            LayoutPaginationBindingViewBinding bottomPagination, FloatingActionButton scrollBottomFab,
            FrameLayout errorStateContainer, DreamRecyclerView recyclerView, LayoutPaginationBindingViewBinding topPagination,
            D11TextView unreadCountTxt, CustomTextView viewTypingIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.bottomPagination = bottomPagination;
        this.scrollBottomFab = scrollBottomFab;
        this.errorStateContainer = errorStateContainer;
        this.recyclerView = recyclerView;
        this.topPagination = topPagination;
        this.unreadCountTxt = unreadCountTxt;
        this.viewTypingIndicator = viewTypingIndicator;
    }

    public abstract void setViewModel(BaseChatWindowVM viewModel);

    /** The message list, as the chat window fragments name it. */
    public DreamRecyclerView getMessageList() {
        return recyclerView;
    }
}
