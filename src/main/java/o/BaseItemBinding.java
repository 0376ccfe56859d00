/*
 * Base of a generated menu row binding: it keeps the row's icon, label and container views, set
 * once at construction, plus the bindable model that the layout reads.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/** Binding base of a menu row (o/ItemBinding): its icon, label and container, and the row's model. */
public abstract class BaseItemBinding extends ViewDataBinding {
    public final ImageView icon;
    public final CustomTextView label;
    public final LinearLayout container;
    @Bindable
    protected ItemInvoker invoker;

    protected BaseItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon,
            CustomTextView label, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    /**
     * Each concrete binding supplies how a new invoker is stored and pushed to the views.
     */
    public abstract void setInvoker(ItemInvoker invoker);
}
