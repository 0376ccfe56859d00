package o;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.CustomTextView;

/**
 * The views of fragment_fullscreen_image (bound by o.FullScreenImageBinding): the toolbar with the
 * image's title and subtitle, and the caption under the image, bound to a FullScreenImageViewModel.
 */
public abstract class BaseFullScreenImageBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final CustomTextView captionText;

    @Bindable
    protected FullScreenImageViewModel item;

    protected BaseFullScreenImageBinding(Object component, View root, int localFieldCount, Toolbar toolbar,
                                         CustomTextView captionText) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
        this.captionText = captionText;
    }
}
