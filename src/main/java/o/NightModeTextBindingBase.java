/*
 * Keeps the layout's CustomTextView, its LinearLayout container and a bindable text string, for a
 * subclass to bind.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

public abstract class NightModeTextBindingBase extends ViewDataBinding {
    @Bindable
    protected String text;
    public final CustomTextView textView;
    public final LinearLayout container;

    protected NightModeTextBindingBase(Object bindingComponent, View view, int localFieldCount,
            CustomTextView textView, LinearLayout container) {
        // localFieldCount tells ViewDataBinding how many observable fields the layout's
        // expressions watch.
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
        this.container = container;
    }
}
