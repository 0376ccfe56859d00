/*
 * Pushes a UrlPreviewVM into a preview block. setViewModel stores it, sets dirty bit 1, notifies
 * id 90 and requests a rebind; executeBindings then copies the title, image, description and host
 * into the four views in one pass. The preview is not registered for change events, so edits
 * inside it show only when it is set again or when invalidateAll runs. Visibility follows the
 * data: no preview hides the container, no image hides the image view, and no description hides
 * its text.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

import o.UrlPreviewSelfBindingBase;
import o.ImageBindingAdapters;
import o.AppUtils;
import o.ViewBindingAdapters;

/**
 * Binds layout_url_preview_chat_message_self, the link preview in the user's own message: the page's
 * title, image (corners rounded 8 dp), description and host, shown only with a preview; a tap, double
 * tap or long press on it goes to the preview's listener. Its base is
 * o.UrlPreviewSelfBindingBase, and the message sets the preview as variable 90
 * (urlPreviewVM), as for another user's preview (o.UrlPreviewBinding). Dirty bits: 1 is the view
 * model, 2 a full rebind.
 */
public class LayoutUrlPreviewChatMessageSelfBinding extends UrlPreviewSelfBindingBase {
    private long mDirtyFlags;

    public LayoutUrlPreviewChatMessageSelfBinding(DataBindingComponent bindingComponent, View root) {
        // There are five slots: bindings[0] is the container, and 1 to 4 are the title, image,
        // description and host views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private LayoutUrlPreviewChatMessageSelfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CustomTextView) bindings[1], (ImageView) bindings[2], (CustomTextView) bindings[3],
                (CustomTextView) bindings[4], (LinearLayout) bindings[0]);
        // The value -1 marks every bit, but invalidateAll below replaces it with 2, the
        // full-rebind bit.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.previewImage.setTag(null);
        this.descriptionText.setTag(null);
        this.urlText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (90 != variableId) {
            return false;
        }
        setViewModel((UrlPreviewVM) variable);
        return true;
    }

    @Override
    public void setViewModel(UrlPreviewVM urlPreviewVM) {
        // Only the reference is stored; nothing is registered, so onFieldChange never fires for
        // this preview.
        this.viewModel = urlPreviewVM;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both bits this class sets fall inside mask 3, so any pending rebind passes; the check
        // only stops a pass with nothing dirty.
        if ((dirtyFlags & 3L) == 0) {
            return;
        }
        UrlPreviewVM preview = this.viewModel;
        String image = preview != null ? preview.getImage() : null;
        String description = preview != null ? preview.getDescription() : null;
        TextViewBindingAdapter.setText(this.titleText, preview != null ? preview.getTitle() : null);
        common.BindingAdaptersKt.setVisibility(this.previewImage, image != null);
        // The 8 dp corner radius becomes pixels from the root's density, for example 8 × 2.75 = 22
        // px, and the cast truncates any fraction; the load runs even when image is null, after
        // the view was hidden above.
        ImageBindingAdapters.loadImage(this.previewImage, image, null, null, (int) AppUtils.dpToPx(getRoot().getContext(), 8.0f));
        TextViewBindingAdapter.setText(this.descriptionText, description);
        common.BindingAdaptersKt.setVisibility(this.descriptionText, description != null);
        TextViewBindingAdapter.setText(this.urlText, preview != null ? preview.getHost() : null);
        // With a preview but no title or host, the container still shows and those texts are left
        // empty.
        common.BindingAdaptersKt.setVisibility(this.container, preview != null);
        common.BindingAdaptersKt.setChatMessageViewTouchListener(this.container, preview != null ? preview.getViewLongPressListener() : null);
    }
}
