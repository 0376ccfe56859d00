package o;

import android.view.View;
import android.widget.ProgressBar;

/**
 * The name the chat window (o.ChatWindowLayoutBindingImpl) gives its included pagination rows
 * (layout_pagination_binding_view, bound by bindings.LayoutPaginationBindingViewBinding, which extends
 * this one).
 */
public abstract class LayoutPaginationBindingViewBinding extends AppCompatDelegateImpl$ActionModeCallbackWrapperV9 {
    protected LayoutPaginationBindingViewBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount, progressBar);
    }
}
