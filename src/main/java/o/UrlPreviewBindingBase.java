package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

/**
 * Binding base of a message's link preview card (layout_url_preview_chat_message_other): the
 * site's host, image, description and title in a container, bound to a UrlPreviewVM by
 * UrlPreviewBinding.
 */
public abstract class UrlPreviewBindingBase extends UrlPreviewOtherBinding {
    public final CustomTextView hostText;
    public final ImageView previewImage;
    public final CustomTextView descriptionText;
    public final CustomTextView titleText;
    public final LinearLayout container;
    @Bindable
    protected UrlPreviewVM viewModel;

    protected UrlPreviewBindingBase(Object bindingComponent, View root, int localFieldCount, CustomTextView hostText,
            ImageView previewImage, CustomTextView descriptionText, CustomTextView titleText, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.hostText = hostText;
        this.previewImage = previewImage;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.container = container;
    }

    public UrlPreviewVM getVm() {
        return viewModel;
    }

    public abstract void setVm(UrlPreviewVM viewModel);
}
