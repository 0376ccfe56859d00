package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The binding base of a checkable row (app/CheckableItemBinding): whether the row is checked
 * (variable 9) and what a click on it runs (variable 56).
 */
public abstract class CheckableItemBindingBase extends ViewDataBinding {
    @Bindable
    protected Boolean checked;
    @Bindable
    protected View.OnClickListener clickListener;

    protected CheckableItemBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setChecked(Boolean checked);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
