package o;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

/**
 * Base of o.ItemSummaryBinding (layout item_summary): the container, the summary's list and its
 * title, and the bindable SummaryViewModel.
 */
public abstract class ItemSummaryBindingBase extends ViewDataBinding {
    public final ConstraintLayout container;
    public final DreamRecyclerView recyclerView;
    public final D11TextView titleView;

    @Bindable
    protected SummaryViewModel mViewModel;

    protected ItemSummaryBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container,
            DreamRecyclerView recyclerView, D11TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(SummaryViewModel viewModel);
}
