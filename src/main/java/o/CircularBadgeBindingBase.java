package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CircularTextView;

/**
 * Base of CircularBadgeBinding: a text shown in a round badge.
 */
public abstract class CircularBadgeBindingBase extends ViewDataBinding {
    public CircularTextView badgeView;
    @Bindable
    protected String text;

    protected CircularBadgeBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
