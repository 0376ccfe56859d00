package core;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/**
 * Base of ScrollButtonBindingImpl: a button text in a ScrollView, with its bound click listener.
 */
public abstract class ScrollButtonBinding extends ViewDataBinding {
    public final CustomTextView mButton;
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ScrollButtonBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView button) {
        super(bindingComponent, root, localFieldCount);
        this.mButton = button;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
