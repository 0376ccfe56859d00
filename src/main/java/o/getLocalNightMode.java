package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The binding base of a sub-menu row (o.hasWindowFeature): the row's item, whose title, has-items
 * flag and overflow action the row shows.
 */
public abstract class getLocalNightMode extends ViewDataBinding {
    @Bindable
    protected getSubMenuWrapper item;

    protected getLocalNightMode(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
