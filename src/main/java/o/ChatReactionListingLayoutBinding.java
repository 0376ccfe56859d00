package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

/**
 * Base of o.ChatReactionListingBinding, a page of the reactions sheet (chat_reaction_listing): its
 * progress bar and its list of who reacted, fixed at construction, and the bindable
 * ChatReactionListingVM.
 */
public abstract class ChatReactionListingLayoutBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final PaginationRecyclerView recyclerView;

    @Bindable
    protected ChatReactionListingVM vm;

    protected ChatReactionListingLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            ProgressBar progressBar, PaginationRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setVm(ChatReactionListingVM vm);
}
