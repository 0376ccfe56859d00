/*
 * Binds a UrlPreviewVM to a link preview card with title, description, host, image and container
 * views. setViewModel stores the model, sets a dirty bit and asks for a rebind. executeBindings
 * takes and clears the dirty flags, reads the model's fields once, and pushes text, visibility,
 * the image and a long-press listener to the views. A null model leaves every value null or false,
 * which hides the container.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.chat.viewmodels.UrlPreviewVM;
import com.app.dream11.ui.CustomTextView;

public class UrlPreviewBinding extends UrlPreviewCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0 marks a view model change and bit 1 marks a full invalidation. The initial -1 sets
     * every bit.
     */
    private long dirtyFlags = -1L;

    public UrlPreviewBinding(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, UrlPreviewBinding.sIncludes, UrlPreviewBinding.sViewsWithIds));
    }

    private UrlPreviewBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] mapBindings) {
        // The bindings array holds the container at index 0 and the other four views at indexes 1
        // to 4, in the order the superclass constructor expects.
        super(dataBindingComponent, view, 0, (CustomTextView)mapBindings[1], (ImageView)mapBindings[2],
                (CustomTextView)mapBindings[3], (CustomTextView)mapBindings[4], (LinearLayout)mapBindings[0]);
        this.actionView.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.descriptionView.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.container.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set here. executeBindings still runs its body, because its mask
            // includes this bit.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // 90 is the binding variable id of the view model
        if (90 != n) {
            b = false;
        }
        else {
            this.setViewModel((UrlPreviewVM)o);
        }
        return b;
    }

    @Override
    public void setViewModel(final UrlPreviewVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps any pending invalidation bit. For example, 2 | 1 gives 3.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means a change made during the rest of this
            // method sets new bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final UrlPreviewVM viewModel = this.viewModel;
        // Both known bits are handled by one branch. For example, flags 1, 2 or 3 all give n != 0
        // and refresh every view.
        final long n = dirtyFlags & 0x3L;
        String image = null;
        boolean b = false;
        String host = null;
        boolean b2 = false;
        boolean b3 = false;
        String title = null;
        String description = null;
        IMessageViewTouchListener viewLongPressListener = null;
        if (n != 0L) {
            if (viewModel != null) {
                viewLongPressListener = viewModel.getViewLongPressListener();
                image = viewModel.getImage();
                host = viewModel.getHost();
                description = viewModel.getDescription();
                title = viewModel.getTitle();
            }
            // The container is shown only when a model exists, so a cleared model hides the whole
            // card.
            b = (viewModel != null);
            b2 = (image != null);
            b3 = (description != null);
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.actionView, host);
            // The image view is hidden when the model gives no image URL. loadImage is still
            // called with that null URL.
            common.BindingAdaptersKt.setVisibility(this.imageView, Boolean.valueOf(b2));
            final ImageView previewImage = this.imageView;
            // corner radius of 8dp in pixels
            final int n3 = (int)AppUtils.dpToPx(this.getRoot().getContext(), 8.0f);
            ImageBindingAdapters.loadImage(previewImage, image, null, null, n3);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            // Only the description's visibility depends on null. The title and host views stay
            // visible and show no text when their values are null.
            common.BindingAdaptersKt.setVisibility(this.descriptionView, Boolean.valueOf(b3));
            TextViewBindingAdapter.setText(this.titleView, title);
            common.BindingAdaptersKt.setVisibility(this.container, Boolean.valueOf(b));
            // The listener is set on every refresh, and with no model it is null.
            common.BindingAdaptersKt.setChatMessageViewTouchListener(this.container, viewLongPressListener);
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
