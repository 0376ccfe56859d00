/*
 * Binds a follow/unfollow view model to a status text view. The view model's flag and status
 * observables drive the view through SocialHelper.bindButton, and clicks go back to the view
 * model. Each change sets bits in mDirtyFlags under a lock. executeBindings takes and clears those
 * bits and reapplies only what they cover.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.FollowUnFollowVM;

import com.app.dream11.social.SocialHelper;
import com.garmeza.design.textview.D11TextView;

public class StatusBinding extends ConnectionStatusBinding implements OnClickCallback.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener clickCallback;
    private long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full rebind and is the only bit that also installs the click listener.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public StatusBinding(DataBindingComponent bindingComponent, View root) {
        // Maps two views from the root: index 0 is the root FrameLayout and index 1 is the status
        // text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (D11TextView) bindings[1]);
        // All bits are set until invalidateAll below replaces them with 8.
        this.mDirtyFlags = -1;
        this.statusView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Clicks on the status view are routed to onCallbackClick.
        this.clickCallback = new OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only this variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (11 != variableId) {
            return false;
        }
        setViewModel((FollowUnFollowVM) variable);
        return true;
    }

    public void setViewModel(FollowUnFollowVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 4 records a new view model so the next pass re-reads both observables.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the flag and 1 the status, matching the updateRegistration slots used
        // in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled(fieldId);
            case 1:
                return onChangeStatus(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeEnabled(int fieldId) {
        // Only field id 0 marks the flag dirty, with bit 1; other ids report no change.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeStatus(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the same lock the setters use, so a change arriving
            // during binding sets new bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FollowUnFollowVM viewModel = this.viewModel;
        boolean unboxed = false;
        SocialHelper.ConnectionStatus statusValue = null;
        // Any of bits 1, 2, 4 or 8 re-reads both observables; e.g. a status change alone (bit 2)
        // still reads the flag, since both feed bindButton.
        if ((15 & dirtyFlags) != 0) {
            ObservableBoolean enabled;
            ObservableField<SocialHelper.ConnectionStatus> status;
            if (viewModel != null) {
                enabled = viewModel.getFlag();
                status = viewModel.getStatus();
            } else {
                enabled = null;
                status = null;
            }
            // Slots 0 and 1 are re-registered on each pass so that the observed objects follow the
            // current view model.
            updateRegistration(0, enabled);
            updateRegistration(1, status);
            Boolean enabledAutoboxed = enabled != null ? enabled.get() : null;
            if (status != null) {
                statusValue = status.get();
            }
            // A missing view model or flag unboxes to false.
            unboxed = ViewDataBinding.safeUnbox(enabledAutoboxed);
        }
        if ((dirtyFlags & 8) != 0) {
            this.statusView.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 15) != 0) {
            SocialHelper.bindButton(this.statusView, statusValue, unboxed);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        boolean notNull = true;
        FollowUnFollowVM viewModel = this.viewModel;
        // With no view model, the click is ignored.
        if (viewModel == null) {
            notNull = false;
        }
        if (notNull) {
            viewModelJavaLangObjectNull = true;
        }
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
    }
}
