package o;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * A pager's adapter of bound pages: a page a item, made by {@link #createBinding} and bound by
 * {@link #bindItem}.
 */
public abstract class DataBindingListAdapter<T> extends PagerAdapter {
    private List<T> items;

    protected DataBindingListAdapter(List<T> items) {
        this.items = items;
    }

    protected abstract ViewDataBinding createBinding(ViewGroup container);

    protected abstract void bindItem(ViewDataBinding binding, int position);

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewDataBinding binding = createBinding(container);
        bindItem(binding, position);
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }

    /** Pages are rebuilt on each change, as the list is not diffed. */
    @Override
    public int getItemPosition(Object page) {
        return POSITION_NONE;
    }
}
