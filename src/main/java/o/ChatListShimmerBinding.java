package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds layout_chat_list_shimmer, the placeholder rows that fragment_chat_list shows while its first
 * page loads: shown and shimmering while isLoading, gone otherwise.
 */
public class ChatListShimmerBinding extends ViewDataBinding {
    private final ShimmerFrameLayout shimmer;
    private Boolean isLoading;
    private long mDirtyFlags = -1L;

    public ChatListShimmerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ChatListShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.shimmer = (ShimmerFrameLayout) bindings[0];
        this.shimmer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setIsLoading(Boolean isLoading) {
        this.isLoading = isLoading;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) != 0L) {
            common.BindingAdaptersKt.setVisibility(shimmer, isLoading);
            common.BindingAdaptersKt.setShimmerEffectVisibility(shimmer, Boolean.TRUE.equals(isLoading));
        }
    }
}
