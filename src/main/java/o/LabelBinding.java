package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/**
 * Base of NightModeTextBinding: one bound text in a CustomTextView inside a LinearLayout.
 */
public abstract class LabelBinding extends ViewDataBinding {
    public final CustomTextView textView;
    public final LinearLayout container;
    @Bindable
    protected String text;

    protected LabelBinding(Object bindingComponent, View root, int localFieldCount, CustomTextView textView, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
        this.container = container;
    }
}
