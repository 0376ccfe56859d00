package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;

/**
 * The link preview included in a message
 * (layout_url_preview_chat_message_other, bound by o.UrlPreviewBinding, whose base extends this one).
 */
public abstract class UrlPreviewOtherBinding extends ViewDataBinding {
    protected UrlPreviewOtherBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the preview to the message's link preview (variable urlPreviewVM, 90). */
    public void setUrlPreviewVM(UrlPreviewVM urlPreviewVM) {
        setVariable(90, urlPreviewVM);
    }
}
