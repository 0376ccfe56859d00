package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;

/**
 * Binding base of a layout that holds one recycler view and has no variables
 * (o/RecyclerContainerBindingImpl binds it).
 */
public abstract class RecyclerContainerBinding extends ViewDataBinding {
    public final DreamRecyclerView recyclerView;

    protected RecyclerContainerBinding(Object bindingComponent, View root, int localFieldCount, DreamRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
