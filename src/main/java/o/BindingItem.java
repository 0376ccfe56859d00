package o;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

/**
 * A row of a binding adapter: its view type and the view model that its layout binds. A row sticks at
 * no level unless its kind says so (StickyItem).
 */
public class BindingItem<VM> {
    private final int viewType;
    private final VM viewModel;

    public BindingItem(int viewType, VM viewModel) {
        this.viewType = viewType;
        this.viewModel = viewModel;
    }

    public BaseAdapter.StickyLevel getStickyLevel(int position) {
        return BaseAdapter.StickyLevel.NONE;
    }
}
