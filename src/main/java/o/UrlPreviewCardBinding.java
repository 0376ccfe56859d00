/*
 * Base data-binding class for a URL preview card layout. It holds final references to the card's
 * title, image, description and action views and to its container. Subclasses supply setViewModel,
 * and the bindable viewModel field holds the UrlPreviewVM they bind from.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public abstract class UrlPreviewCardBinding extends UrlPreviewOtherBinding {
    public final ImageView imageView;

    public final CustomTextView actionView;

    public final CustomTextView descriptionView;

    public final LinearLayout container;

    public final CustomTextView titleView;

    @Bindable
    protected UrlPreviewVM viewModel;

    public abstract void setViewModel(UrlPreviewVM viewModel);

    /**
     * The argument order (title, image, description, action, container) differs from the field
     * declaration order, so callers must pass the views in this parameter order.
     */
    protected UrlPreviewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       CustomTextView titleView,
                                       ImageView imageView, CustomTextView descriptionView, CustomTextView actionView,
                                       LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.imageView = imageView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
        this.container = container;
    }
}
