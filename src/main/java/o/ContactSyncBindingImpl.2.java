/*
 * Binds a ContactSyncViewModel to a frame container, a recycler view and an action text. Two
 * observable Boolean flags drive the visibility of the container and the action text, the model's
 * scroll listener goes to the recycler view, and clicks on the action text reach the model's click
 * listener. Every change is recorded as a bit in mDirtyFlags under the object's lock.
 * executeBindings takes and clears those bits, then reapplies only the views whose inputs changed.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public class ContactSyncBindingImpl extends ContactSyncBinding implements BindingClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363139, 3);
        sViewsWithIds.put(2131363461, 4);
        sViewsWithIds.put(2131363921, 5);
    }

    private final FrameLayout frameContainer;
    private final View.OnClickListener mCallback;
    /**
     * Bit 1 means shouldShowReasons changed, bit 2 means canAddFlag changed, bit 4 means the view
     * model was replaced and bit 8 means a full rebind; it is always read and written under
     * synchronized(this).
     */
    private long mDirtyFlags;

    public ContactSyncBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings fills a six-slot array from the view tree; the private constructor reads
        // only slots 0 to 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ContactSyncBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 2 is the number of observed local fields: slot 0 is shouldShowReasons and slot 1 is
        // canAddFlag, matching the cases in onFieldChange.
        super(bindingComponent, view, 2, (DreamRecyclerView) objects[2], (D11TextView) objects[1]);
        mDirtyFlags = -1L;
        frameContainer = (FrameLayout) objects[0];
        frameContainer.setTag(null);
        recyclerView.setTag(null);
        actionText.setTag(null);
        this.setRootTag(view);
        // The 1 is handed back as the position argument of onClick, which does not use it.
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Bit 8 lies in every mask that executeBindings tests,
            // so every view is rebound whatever bits were set before.
            mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false to tell the caller
        // that nothing was set.
        if (11 == variableId) {
            setViewModel((ContactSyncViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ContactSyncViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 lies in masks 0xc, 0xd and 0xe, so a new model refreshes all three derived
            // values, but not the click listener, which is tied to bit 8 alone.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. A field only marks
        // itself dirty when fieldId is 0; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onShouldShowReasonsChanged(fieldId);
            case 1:
                return onCanAddFlagChanged(fieldId);
        }
        return false;
    }

    private boolean onShouldShowReasonsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onCanAddFlagChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelShouldShowReasonsGet = null;
        DreamRecyclerView.ScrollListener viewModelScrollListener = null;
        Boolean viewModelCanAddFlagGet = null;
        ContactSyncViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: after setViewModel alone, dirtyFlags is 4. Since 4 & 0xc, 4 & 0xd and 4 &
            // 0xe are all nonzero, the scroll listener and both observables are read again.
            if (((dirtyFlags & 0xcL) != 0) && (viewModel != null)) {
                // read viewModel.scrollListener
                viewModelScrollListener = viewModel.getScrollListener();
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.shouldShowReasons
                    ObservableField<Boolean> viewModelShouldShowReasons = null;
                    if (viewModel != null) {
                        viewModelShouldShowReasons = viewModel.getShouldShowReasons();
                    }
                    // Slot 0 is re-registered on the current observable, or on none when the model
                    // or the field is null, so later changes arrive through onFieldChange.
                    updateRegistration(0, viewModelShouldShowReasons);


                    if (viewModelShouldShowReasons != null) {
                        // read viewModel.shouldShowReasons.get()
                        viewModelShouldShowReasonsGet = viewModelShouldShowReasons.get();
                    }
                }
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel.canAddFlag
                    ObservableField<Boolean> viewModelCanAddFlag = null;
                    if (viewModel != null) {
                        viewModelCanAddFlag = viewModel.getCanAddFlag();
                    }
                    updateRegistration(1, viewModelCanAddFlag);

                    if (viewModelCanAddFlag != null) {
                        // read viewModel.canAddFlag.get()
                        viewModelCanAddFlagGet = viewModelCanAddFlag.get();
                    }
                }
            }
        // Example: a shouldShowReasons change sets only bit 1. Here 1 & 0xd is nonzero, but 1 &
        // 0xc and 1 & 0xe are zero, so only the container's visibility is updated, possibly with a
        // null value.
        if ((dirtyFlags & 0xdL) != 0) {

            common.BindingAdaptersKt.setVisibility(this.frameContainer, viewModelShouldShowReasonsGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            DreamRecyclerView.setScrollListener(this.recyclerView, viewModelScrollListener);
        }
        // The click callback never changes, so it is attached only on a full rebind (bit 8).
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            common.BindingAdaptersKt.setVisibility(this.actionText, viewModelCanAddFlagGet);
        }
    }


    @Override
    public final void onClick(int position, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ContactSyncViewModel viewModel = this.viewModel;

        // Either the model or its click listener may be null; in that case the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ContactSyncViewModel.ClickListener viewModelClickListener = viewModel.getClickListener();

            if (viewModelClickListener != null) {
                viewModelClickListener.onActionClick();
            }
        }
    }
}
