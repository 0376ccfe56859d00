/*
 * Binds a full-screen image preview view model to its layout: a toolbar whose title and subtitle
 * go to an included binding, a zoomable PhotoView, and a caption text. Setting the item, or a
 * field-0 change event from it, sets bit 1 in mDirtyFlags, and invalidateAll sets bit 2.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it reads the
 * preview data and pushes title, subtitle, image URL and caption to the views. The included
 * toolbar binding is rebound last and counts toward pending bindings.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.chat.models.FullScreenImagePreviewData;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11Pro.R;
import com.github.chrisbanes.photoview.PhotoView;

public class FullScreenImageBinding extends app.BindingBase {
    /**
     * Five bound view slots: slot 4 holds the included toolbar layout, placed under the view in
     * slot 1.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray SPARSE_INCLUDES;
    private final StringPairBinding mboundView0;
    private long mDirtyFlags;
    private final PhotoView mboundView2;

    static {
        INCLUDES.setIncludes(1, new String[]{"toolbar_full_screen_image"}, new int[]{4}, new int[]{R.layout.toolbar_full_screen_image});
        SPARSE_INCLUDES = null;
    }

    public FullScreenImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_INCLUDES));
    }

    private FullScreenImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (androidx.appcompat.widget.Toolbar) bindings[1], (CustomTextView) bindings[3]);
        // Setting every bit makes the first pass bind everything. The invalidateAll call below
        // then replaces the flags with 2.
        this.mDirtyFlags = -1L;
        this.toolbar.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView0 = (StringPairBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView2 = (PhotoView) bindings[2];
        this.mboundView2.setTag(null);
        this.captionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 2 remains. executeBindings tests mask 3, so
            // this still forces a full rebind.
            this.mDirtyFlags = 2;
        }
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending when only the included toolbar binding has unbound changes.
        return this.mboundView0.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // 53 is the id this binding uses for its item variable, also passed to
        // notifyPropertyChanged. Any other id is left unhandled and returns false.
        if (53 != variableId) {
            return false;
        }
        setItem((FullScreenImageViewModel) variable);
        return true;
    }

    public void setItem(FullScreenImageViewModel item) {
        // Registers the item as observed local field 0, so its change events reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override // o.BaseFullScreenImageBinding, androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemChanged(fieldId);
    }

    private boolean onItemChanged(int fieldId) {
        // Only field id 0 marks bit 1 and requests nothing further. Other property ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // o.BaseFullScreenImageBinding
    public void executeBindings() {
        String caption;
        String title;
        String subTitle;
        String url;
        boolean hasCaption;
        FullScreenImageViewModel viewModel;
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so changes made while binding set
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        caption = null;
        title = null;
        subTitle = null;
        url = null;
        hasCaption = false;
        viewModel = this.item;
        // Mask 3 covers the item bit (1) and the invalidate-all bit (2). Example: flags 2 give 2 &
        // 3 = 2, which is non-zero, so every view refreshes.
        long dirtyFlags3 = dirtyFlags & 3;
        if (dirtyFlags3 != 0) {
            FullScreenImagePreviewData data = null;
            if (viewModel != null) {
                data = viewModel.getPreviewData();
            }
            if (data != null) {
                title = data.getTitle();
                subTitle = data.getSubTitle();
                caption = data.getCaption();
                url = data.getImageUrl();
            }
            // With no item or no preview data, all four strings stay null, hasCaption is false,
            // and the caption view gets null text and visibility false.
            hasCaption = !AppUtils.isNullOrEmpty(caption);
        }
        if (dirtyFlags3 != 0) {
            this.mboundView0.setTitle(title);
            this.mboundView0.setSubtitle(subTitle);
            PhotoView photoView = this.mboundView2;
            // The loading and error placeholders are fetched from the PhotoView's context on every
            // pass that refreshes the image.
            ImageBindingAdapters.loadImage(photoView, url, AppCompatResources.getDrawable(photoView.getContext(), R.drawable.ic_loading_placeholder), AppCompatResources.getDrawable(this.mboundView2.getContext(), R.drawable.ic_error_placeholder));
            TextViewBindingAdapter.setText(this.captionText, caption);
            common.BindingAdaptersKt.setVisibility(this.captionText, Boolean.valueOf(hasCaption));
        }
        // Runs the included toolbar binding's own pass after its title and subtitle have been set.
        executeBindingsOn(this.mboundView0);
    }
}
