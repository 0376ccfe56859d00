package app;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/**
 * Base for a generated layout binding that holds a toolbar, a caption view and a bindable image item.
 */
public abstract class BindingBase extends ViewDataBinding {
    @Bindable
    protected o.FullScreenImageViewModel item;
    public final Toolbar toolbar;
    public final CustomTextView captionText;

    /**
     * The subclass passes in the toolbar and title views. localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected BindingBase(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, CustomTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.captionText = titleText;
    }
}
