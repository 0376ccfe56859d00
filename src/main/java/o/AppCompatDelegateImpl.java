/*
 * Abstract data binding base for a layout with a progress bar and a paginated recycler view. It
 * exposes both views as public final fields and holds a bindable ChatReactionListingVM for
 * subclasses to bind.
 */
package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

public abstract class AppCompatDelegateImpl extends ViewDataBinding {
    @Bindable
    protected ChatReactionListingVM viewModel;
    public final ProgressBar progressBar;
    public final PaginationRecyclerView recyclerView;

    /**
     * The subclass supplies the views after mapping the inflated layout, and i is passed to
     * ViewDataBinding as its count of observed fields.
     */
    protected AppCompatDelegateImpl(Object obj, View view, int i, ProgressBar progressBar, PaginationRecyclerView paginationRecyclerView) {
        super(obj, view, i);
        this.progressBar = progressBar;
        this.recyclerView = paginationRecyclerView;
    }
}
