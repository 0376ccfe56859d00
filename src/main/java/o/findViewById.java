package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of dispatchKeyEvent: a layout that binds one text value.
 */
public abstract class findViewById extends ViewDataBinding {
    @Bindable
    protected String text;

    protected findViewById(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
