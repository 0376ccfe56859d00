/*
 * Abstract data binding base for a URL preview. It has title, description and URL text views, a
 * preview image and a container layout as public fields, and a bindable UrlPreviewVM set through
 * the abstract setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public abstract class UrlPreviewSelfBindingBase extends ViewDataBinding {
    public final CustomTextView titleText;
    public final LinearLayout container;
    public final CustomTextView descriptionText;
    public final CustomTextView urlText;
    public final ImageView previewImage;
    @Bindable
    protected UrlPreviewVM viewModel;

    public abstract void setViewModel(UrlPreviewVM urlPreviewVM);

    /**
     * Arguments map by position: title, image, description, URL, then container. This differs from
     * the field declaration order, so subclasses must follow the parameter order.
     */
    protected UrlPreviewSelfBindingBase(Object obj, View view, int i, CustomTextView customTextView, ImageView imageView, CustomTextView customTextView2, CustomTextView customTextView3, LinearLayout linearLayout) {
        super(obj, view, i);
        this.titleText = customTextView;
        this.previewImage = imageView;
        this.descriptionText = customTextView2;
        this.urlText = customTextView3;
        this.container = linearLayout;
    }
}
