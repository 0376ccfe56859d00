/*
 * Pushes two strings, title and subtitle, into two TextViews of a data-binding layout. The setters
 * store the value, set the one text bit and request a rebind, and executeBindings later takes and
 * clears the flags under the lock and writes both texts together.
 */
package o;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds toolbar_full_screen_image, the full-screen image's toolbar (included by
 * fragment_fullscreen_image): its title and subtitle. Dirty bit 1 is a new text, 2 a full rebind.
 */
public class StringPairBinding extends StringPairBindingBase {
    private final TextView titleView;
    private final TextView subTitleView;
    private long mDirtyFlags = -1L;

    public StringPairBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views: index 0 is the root, and 1 and 2 are the title and
        // subtitle text views that the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private StringPairBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0);
        ((View) views[0]).setTag(null);
        titleView = (TextView) views[1];
        subTitleView = (TextView) views[2];
        titleView.setTag(null);
        subTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed, so the starting -1 is replaced by the lone full-rebind bit.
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
        // No variable is accepted by id, so the texts change only through setTitle and
        // setSubtitle.
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // 3 covers both bits, and since title and subtitle share bit 1, a change to either
        // rewrites both views.
        if ((dirtyFlags & 3L) != 0L) {
            titleView.setText(title);
            subTitleView.setText(subtitle);
        }
    }
}
