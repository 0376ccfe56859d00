/*
 * Binds a contact-sync screen to a ContactSyncViewModel: the root layout's visibility and
 * subtitle, an action text shown when adding is allowed, a reasons list in a recycler, and an
 * included band layout whose click and reasons flag it forwards. Setters and observable change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings then reads the
 * model's observables, re-registers them under local ids 0 to 5 and pushes values into views for
 * the dirty bits only. Clicks come back through onCallbackClick and go to the model's click
 * handler.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.LifecycleOwner;

import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public class ContactSyncBindingImpl extends ContactSyncBinding implements OnClickCallback.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdIndices;
    private final View.OnClickListener firstClickListener;
    /**
     * Bits: 0x1 canAddFlag, 0x2 title, 0x4 shouldShowReasons, 0x8 isVisible, 0x10 reasons, 0x20
     * subtitle, 0x40 viewModel replaced, 0x80 full rebind; every access is guarded by
     * synchronized(this).
     */
    private long dirtyFlags;
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    private final View.OnClickListener secondClickListener;

    static {
        // Seven binding slots; the included band layout goes into slot 3 of the root (slot 0), and
        // viewIdIndices maps three view ids to slots 4 to 6.
        includedLayouts = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, 
                new String[]{"layout_chat_list_contact_sync_band"},
                new int[]{3}, new int[]{2131558798});
        viewIdIndices = new SparseIntArray();
        viewIdIndices.put(2131363139, 4);
        viewIdIndices.put(2131363461, 5);
        viewIdIndices.put(2131363921, 6);
    }

    public ContactSyncBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, 
                includedLayouts, viewIdIndices));
    }

    private ContactSyncBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The 6 is the count of local observable ids (0 to 5) that onFieldChange and
        // updateRegistration use; objects[1], [2] and [3] must match the slot order built by
        // mapBindings.
        super(bindingComponent, root, 6, 
                (ChatListContactSyncBandBinding) objects[3],
                (DreamRecyclerView) objects[2],
                (D11TextView) objects[1]);
        // Overwritten by invalidateAll at the end of this constructor, which leaves only the 0x80
        // bit.
        dirtyFlags = (long) -1;
        setContainedBinding(contactSyncBand);
        constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        constraintLayout.setTag((Object)null);
        reasonsRecycler.setTag((Object)null);
        actionText.setTag((Object)null);
        setRootTag(root);
        // Source ids 1 and 2 select the case in onCallbackClick: 1 for the action text, 2 for the
        // band.
        firstClickListener = new OnClickCallback(this, 1);
        secondClickListener = new OnClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set. Every mask in executeBindings includes 0x80, so this alone
            // refreshes all views and attaches the listeners again.
            dirtyFlags = 128;
        } 
        contactSyncBand.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        } 
        // Pending work in the included band counts too, even when this binding's own flags are
        // clear.
        if (contactSyncBand.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (11 == variableId) {
            setViewModel((ContactSyncViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ContactSyncViewModel ContactSyncViewModel) {
        this.viewModel = ContactSyncViewModel;
        synchronized (this) {
            // 0x40 is part of every per-field mask (0xc1, 0xc4, 0xc8, 0xd0, 0xe0), so a new model
            // makes each field be read again.
            dirtyFlags |= 0x40;
        } 
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contactSyncBand.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids are the ones passed to updateRegistration in executeBindings; an unknown id
        // returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCanAddFlag(fieldId);
            case 1 :
                return onChangeViewModelTitle(fieldId);
            case 2 :
                return onChangeShouldShowReasons(fieldId);
            case 3 :
                return onChangeIsVisible(fieldId);
            case 4 :
                return onChangeReasonsList(fieldId);
            case 5 :
                return onChangeSubtitle(fieldId);
        }
        return false;
    }

    // Field id 0 means that all properties of the observable changed.
    private boolean onChangeCanAddFlag(int fieldId) {
        // Any other fieldId means a single property changed, and it is ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            } 
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            } 
            return true;
        }
        return false;
    }

    private boolean onChangeShouldShowReasons(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            } 
            return true;
        }
        return false;
    }

    private boolean onChangeIsVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            } 
            return true;
        }
        return false;
    }

    private boolean onChangeReasonsList(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            } 
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            } 
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are updated sets
        // new bits and triggers a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        } 
        ContactSyncViewModel viewModel = this.viewModel;
        String subtitle = null;
        Boolean canAddFlag = null;
        Boolean isVisible = null;
        SubtitleStyle subtitleStyle = null;
        boolean shouldShowReasons = false;
        ItemBinder reasonsList = null;
        ObservableList reasonsList1 = null;
        // 0xfd covers every field bit plus 0x40 and 0x80, but not 0x2, so a title change alone
        // skips all reads. Example: only subtitle changed gives 0x20, and 0x20 & 0xe0 is non-zero
        // while 0x20 & 0xd0 is zero, so only the subtitle is read and set.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    reasonsList = viewModel.getReasonsList();
                    reasonsList1 = viewModel.getReasons();
                }
                // With a null model, reasonsList1 stays null, and registering null under id 4
                // drops the listener on any list watched before.
                updateRegistration(4, reasonsList1);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableField<Boolean> canAddFlagField = null;
                if (viewModel != null) {
                    canAddFlagField = viewModel.getCanAddFlag();
                }
                updateRegistration(0, canAddFlagField);
                if (canAddFlagField != null) {
                    // With no model, canAddFlag stays null and that null is passed to
                    // setVisibility; shouldShowReasons falls back to false.
                    canAddFlag = canAddFlagField.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableBoolean shouldShowReasonsField = null;
                if (viewModel != null) {
                    shouldShowReasonsField = viewModel.getShouldShowReasons();
                }
                updateRegistration(2, shouldShowReasonsField);
                if (shouldShowReasonsField != null) {
                    shouldShowReasons = shouldShowReasonsField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<Boolean> isVisibleField = null;
                if (viewModel != null) {
                    isVisibleField = viewModel.getIsVisible();
                }
                updateRegistration(3, isVisibleField);
                if (isVisibleField != null) {
                    isVisible = isVisibleField.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> subtitleField = null;
                if (viewModel != null) {
                    // Style and text are read together because setSubtitle takes both, but only
                    // the text field is observed, so a style change alone is not picked up.
                    subtitleStyle = viewModel.getSubtitleStyle();
                    subtitleField = viewModel.getSubtitle();
                }
                updateRegistration(5, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }
        }
        // These setup steps run only on a full rebind, not on field changes: the band and action
        // click listeners and a linear layout manager for the recycler.
        if ((dirtyFlags & 0x80L) != 0) {
            contactSyncBand.setOnBandClick(secondClickListener);
            RecyclerBindingAdapters.setLayoutManager(reasonsRecycler, LayoutManagers.linear(1, false));
            actionText.setOnClickListener(firstClickListener);
        }
        // The view updates reuse the masks from the read phase, so each view is set only when the
        // value read for it above was refreshed.
        if ((dirtyFlags & 0xc4L) != 0) {
            contactSyncBand.setShouldShowReasons(shouldShowReasons);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            common.BindingAdaptersKt.setVisibility(constraintLayout, isVisible);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            ViewBindingAdapters.setSubtitle(constraintLayout, subtitle, subtitleStyle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ListBindingAdapters.setItems(reasonsRecycler, reasonsList, reasonsList1, null, null, null, null);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            common.BindingAdaptersKt.setVisibility(actionText, canAddFlag);
        }
        // The band runs its own pending bindings after this layout's values, including the
        // shouldShowReasons just passed to it.
        executeBindingsOn(contactSyncBand);
    }

    @Override
    public final void onCallbackClick(int sourceId, View callbackArg_0) {
        // Each case reads the current model at click time, so a model set after binding is
        // honoured; a null model or click handler makes the click do nothing.
        switch (sourceId) {
            case 1:
                ContactSyncViewModel viewModel1 = this.viewModel;
                boolean viewModelJavaLangObjectNull = (viewModel1) != null;
                if (viewModelJavaLangObjectNull) {
                    ContactSyncViewModel.ClickHandler viewModelInstrument = viewModel1.getClickHandler();
                    boolean viewModelInstrumentJavaLangObjectNull = (viewModelInstrument) != null;
                    if (viewModelInstrumentJavaLangObjectNull) {
                        viewModelInstrument.onActionClick();
                    }
                }
                break;
            case 2:
                ContactSyncViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull1 = (viewModel) != null;
                if (viewModelJavaLangObjectNull1) {
                    ContactSyncViewModel.ClickHandler viewModelInstrument1 = viewModel.getClickHandler();
                    boolean viewModelInstrument1JavaLangObjectNull = (viewModelInstrument1) != null;
                    if (viewModelInstrument1JavaLangObjectNull) {
                        viewModelInstrument1.onBandClick();
                    }
                }
                break;
        }
    }
}
