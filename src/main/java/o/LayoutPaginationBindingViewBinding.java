package o;

import android.view.View;
import android.widget.ProgressBar;

/**
 * The pagination rows included in the chat window (o.ChatWindowLayoutBindingImpl)
 * (layout_pagination_binding_view, bound by bindings.LayoutPaginationBindingViewBinding, which extends
 * this one).
 */
public abstract class LayoutPaginationBindingViewBinding extends PaginationBinding {
    protected LayoutPaginationBindingViewBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount, progressBar);
    }
}
