/*
 * Binds the retry button's click through data binding's dirty-flag cycle. setOnRetryClick and
 * invalidateAll each set a bit in mDirtyFlags and ask for a rebind. executeBindings takes and
 * clears the flags under the lock, then sets the stored listener on the button when either bit is
 * set.
 */
package o;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

/**
 * Binds layout_chat_window_error_state, the chat list's error state (included by fragment_chat_list):
 * its message and the retry button, whose click the including binding hands in.
 */
public class ChatErrorStateBinding extends ChatWindowErrorStateBinding {
    private final Button retryButton;
    private View.OnClickListener onRetryClick;
    /**
     * Bit 1 marks a new click listener and bit 2 a full invalidation; -1 marks everything dirty
     * until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public ChatErrorStateBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings finds 2 views: index 0 is the root, index 1 the retry button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ChatErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.retryButton = (Button) bindings[1];
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnRetryClick(View.OnClickListener listener) {
        this.onRetryClick = listener;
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
        // No variable is bound by id; the listener arrives only through setOnRetryClick.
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
            retryButton.setOnClickListener(onRetryClick);
        }
    }
}
