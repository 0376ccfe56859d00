/*
 * Binds a PendingRequestCarousalVM to a carousal container view through data binding. Three
 * observed inputs, the refresh flag, the view model and the chat-list-filled flag, each set a
 * dirty bit when they change. executeBindings snapshots and clears those bits, reads the view
 * model's values and calls the pending-request binding adapters only for outputs whose inputs
 * changed.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.app.dream11.chat.chatlist.PendingRequestCarousalVM;
import com.app.dream11.social.pendingrequest.PendingRequestCarousalComponent;

public class PendingRequestCarousalBinding extends BasePendingRequestCarousalBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits are 1 for the refresh flag, 2 for the view model, 4 for the chat-list-filled flag
     * and 8 for full invalidation. Starting at -1 sets every bit before the first rebind.
     */
    private long mDirtyFlags = -1;

    public PendingRequestCarousalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    /**
     * Passes three local fields: 0 is the refresh flag, 1 the view model and 2 the
     * chat-list-filled flag, matching the cases in onFieldChange.
     */
    private PendingRequestCarousalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (PendingRequestCarousalComponent) bindings[0]);
        this.carousalContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 8, which both masks in executeBindings include, so everything is
            // rebound.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 53 is accepted, and its value is cast to the view model, so a value of
        // another type throws ClassCastException.
        if (53 != variableId) {
            return false;
        }
        setViewModel((PendingRequestCarousalVM) variable);
        return true;

    }

    public void setViewModel(PendingRequestCarousalVM viewModel) {
        // Registering under local field 1 routes later property changes of the view model to
        // onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();

    }

    /**
     * Each handler marks its bit only for field id 0; any other id returns false, so nothing is
     * marked for it.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRefreshData(fieldId);
            case 1:
                return onChangeViewModel(fieldId);
            case 2:
                return onChangeChatListFilled(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeRefreshData(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModel(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeChatListFilled(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        Boolean chatListFilledGet = null;
        common.PendingRequestBarData viewModelPendingRequestCarousalData = null;
        Boolean refreshDataGet = null;
        RefreshCallback viewModelRequestCountRefreshListener = null;
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means changes that arrive during the
        // rebind set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PendingRequestCarousalVM viewModel = this.viewModel;
        ObservableField<Boolean> refreshData;
        // Mask 11 (8|2|1) covers the pending-request bar's inputs and mask 14 (8|4|2) the
        // chat-list-filled binding, so a view model change (bit 2) refreshes both.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 11) != 0) {
                if (viewModel != null) {
                    viewModelPendingRequestCarousalData = viewModel.getPendingRequestCarousalData();
                    viewModelRequestCountRefreshListener = viewModel.getRequestCountRefreshListener();
                    refreshData = viewModel.getRefreshPendingCarousalRequestData();
                } else {
                    refreshData = null;
                }
                // Registering again swaps which observable field is watched, so a new view model's
                // refresh flag replaces the old one; with no view model, null is passed.
                updateRegistration(0, refreshData);
                if (refreshData != null) {
                    refreshDataGet = refreshData.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<Boolean> chatListFilled;
                if (viewModel != null) {
                    chatListFilled = viewModel.getChatListFilled();
                } else {
                    chatListFilled = null;
                }
                updateRegistration(2, chatListFilled);
                if (chatListFilled != null) {
                    chatListFilledGet = chatListFilled.get();
                }
            }
        }
        if ((14 & dirtyFlags) != 0) {
            common.PendingRequestBindingAdapters.bindChatListFilled(this.carousalContainer, chatListFilledGet);
        }
        if ((dirtyFlags & 11) != 0) {
            // With a null view model, the adapter receives null data, a null flag and a null
            // listener.
            common.PendingRequestBindingAdapters.bindPendingRequestBar(this.carousalContainer, viewModelPendingRequestCarousalData, refreshDataGet, viewModelRequestCountRefreshListener);
        }
    }
}
