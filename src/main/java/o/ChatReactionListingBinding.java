/*
 * Generated data binding for a paginated recycler view, a progress bar and an error group, each
 * driven by view model observables. Changes set bits in dirtyFlags, and executeBindings later
 * reads and clears them, updating only the views whose inputs changed. Bit 1 tracks pagination
 * enabled, 2 the error flag, 4 the view model itself, 8 loading, and 16 a full invalidation.
 * Observable slots 0 to 3 each map to one of the first four bits.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;

import com.app.dream11.chat.reaction.ChatReactionListingVM;
import com.app.dream11.core.ui.PaginationRecyclerView;

public class ChatReactionListingBinding extends AppCompatDelegateImpl {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the error image, title and subtitle ids to slots 4 to 6 of the bound-view array, so
     * mapBindings finds them even though no field keeps them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bitmask, guarded by synchronized(this). Zero means nothing is left to bind.
     */
    private long dirtyFlags;
    private final Group errorGroup;

    static {
        sViewsWithIds.put(com.app.dream11Pro.R.id.iv_error, 4);
        sViewsWithIds.put(com.app.dream11Pro.R.id.tv_error_title, 5);
        sViewsWithIds.put(com.app.dream11Pro.R.id.tv_error_subtitle, 6);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        // The snapshot is taken and reset under the lock, so a change arriving during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean bool = false;
        boolean showList = false;
        androidx.databinding.ObservableBoolean observableBoolean = null;
        ChatReactionListingVM chatReactionListingVM = this.viewModel;
        Boolean bool2 = null;
        androidx.databinding.ObservableField<Boolean> observableField = null;
        androidx.databinding.ObservableField<Boolean> observableField2 = null;
        Boolean bool3 = null;
        PaginationRecyclerView.PaginationListener paginationListener = null;
        // Each mask is the input's own bit plus 4 and 16, because a new view model or a full
        // invalidation must refresh every view. For example, 21 = 16|4|1 for pagination, 22 =
        // 16|4|2 for errors, 28 = 16|8|4 for loading and 20 = 16|4 for the listener.
        if ((j & 31) != 0) {
            if ((j & 21) != 0) {
                if (chatReactionListingVM != null) {
                    observableBoolean = chatReactionListingVM.isPaginationEnabled();
                }
                // Re-registers slot 0 on the current observable, replacing any previous one, so
                // later toggles arrive through onFieldChange. With a null view model, null is
                // registered and bool stays false.
                updateRegistration(0, observableBoolean);
                if (observableBoolean != null) {
                    bool = observableBoolean.get();
                }
            }
            if ((j & 22) != 0) {
                if (chatReactionListingVM != null) {
                    observableField = chatReactionListingVM.getHasError();
                }
                updateRegistration(1, observableField);
                if (observableField != null) {
                    bool3 = observableField.get();
                }
                // safeUnbox turns a null error flag into false, so an unknown error state shows
                // the list. When hasError is true, the recycler is hidden and the error group
                // shown.
                showList = !androidx.databinding.ViewDataBinding.safeUnbox(bool3);
            }
            if ((j & 28) != 0) {
                if (chatReactionListingVM != null) {
                    observableField2 = chatReactionListingVM.isLoading();
                }
                updateRegistration(3, observableField2);
                if (observableField2 != null) {
                    bool2 = observableField2.get();
                }
            }
            if ((j & 20) != 0 && chatReactionListingVM != null) {
                paginationListener = chatReactionListingVM.getPaginationListener();
            }
        }
        // Example: if only hasError changed, j is 2. Since 2&22 is non-zero these two visibilities
        // update, while the progress bar, pagination and listener blocks are skipped.
        if ((j & 22) != 0) {
            common.BindingAdaptersKt.setVisibility(this.errorGroup, bool3);
            common.BindingAdaptersKt.setVisibility(this.recyclerView, Boolean.valueOf(showList));
        }
        if ((j & 28) != 0) {
            common.BindingAdaptersKt.setVisibility(this.progressBar, bool2);
        }
        if ((j & 21) != 0) {
            PaginationRecyclerView.setPagination(this.recyclerView, bool);
        }
        if ((j & 20) != 0) {
            PaginationRecyclerView.setPaginationListener(this.recyclerView, paginationListener);
        }
    }

    public ChatReactionListingBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 7 is the size of the bound-view array. The root, recycler, error group and progress bar
        // fill slots 0 to 3, and the static id map fills 4 to 6.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ChatReactionListingBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 4 is the number of observable slots, matching the registrations 0 to 3 made in
        // executeBindings and setVm.
        super(dataBindingComponent, view, 4, (ProgressBar) objArr[3], (PaginationRecyclerView) objArr[1]);
        this.dirtyFlags = -1L;
        ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]).setTag(null);
        this.errorGroup = (Group) objArr[2];
        this.errorGroup.setTag(null);
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(view);
        // Replaces the initial all-ones flags with bit 16 alone and schedules the first bind,
        // which then matches every mask.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        boolean z;
        // Only variable id 92 is handled, the same id setVm reports through notifyPropertyChanged.
        // Any other id returns false, telling the caller the value was not applied.
        if (92 != i) {
            z = false;
        } else {
            z = true;
            setVm((ChatReactionListingVM) obj);
        }
        return z;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Routes a change from observable slot i to the handler that sets that slot's bit. Slot 2
        // is the view model registered in setVm.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    return onChangeLoading(i2);
                }
                return onChangePaginationListener(i2);
            }
            return onChangeHasError(i2);
        }
        return onChangePaginationEnabled(i2);
    }

    private boolean onChangePaginationEnabled(int i) {
        // Only field id 0, which data binding uses for a whole-object change, marks the binding
        // dirty. Changes to any other field id return false.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasError(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePaginationListener(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public void setVm(ChatReactionListingVM chatReactionListingVM) {
        // Registering the view model in slot 2 means its own whole-object changes also set bit 4
        // through onFieldChange. Setting bit 4 here makes every mask in executeBindings match on
        // the next pass.
        updateRegistration(2, chatReactionListingVM);
        this.viewModel = chatReactionListingVM;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
}
