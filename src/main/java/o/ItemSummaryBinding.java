/*
 * Binds a summary view model to a layout made of a root container, a title, a second text view and
 * a horizontal recycler list. The view model and its observable fields are registered under local
 * ids 0 to 4. A change to any of them sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, reads only the values whose bits are
 * set, and pushes them to the views. invalidateAll sets the full-rebind bit, so the first pass
 * applies everything, including the one-time recycler setup.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.R;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class ItemSummaryBinding extends app.ItemViewBinding {

    private static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    /**
     * Puts the stats view in slot 4 of the array filled by mapBindings; nothing in this class
     * binds that slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.display_stats_view, 4);
    }

    private final D11TextView mTextView;
    /**
     * Created on the first non-null click action and then reused, with each later action bound
     * into the same instance.
     */
    private ActionListenerImpl mClickActionListener;
    // Bits 0-4 mark changed observables (bit 3 is the view model); bit 5 forces a full rebind.
    private long mDirtyFlags = -1L;

    public ItemSummaryBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers five views into an array. Slots 0, 1 and 3 go to the base class, and
        // slot 2 becomes mTextView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ItemSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 5, (ConstraintLayout) objects[0],
                (DreamRecyclerView) objects[3], (D11TextView) objects[1]);
        // The layout tags were only needed to locate the views, so they are cleared once the views
        // are captured.
        root.setTag(null);
        mTextView = (D11TextView) objects[2];
        mTextView.setTag(null);
        recyclerView.setTag(null);
        titleText.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit so the first pass binds every value.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        // Only variable id 53 is accepted. Any other id returns false so the caller can tell the
        // variable is unknown.
        if (53 != variableId) {
            z = false;
        } else {
            setViewModel((SummaryViewModel) variable);
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 5 appears in every mask tested in
            // executeBindings, so earlier bits would add nothing.
            mDirtyFlags = 32L;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means changes that arrive during
            // binding set fresh bits and cause another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SummaryViewModel viewModel = this.mItem;
        PositionCallback<Integer, Integer, SummaryItem> positionCallback;
        String title;
        ActionListenerImpl clickListener;
        Boolean containerVisible;
        Boolean textVisible;
        ItemBinding itemBinding;
        ObservableArrayList items;
        // 63 covers all six bits. When none are set, every local stays null, but no view setter
        // runs either, because each setter tests a subset of these bits.
        if ((63 & dirtyFlags) != 0) {
            // 41 is bits 0, 3 and 5: the container visibility field changed, the view model was
            // replaced, or a full rebind was requested.
            if ((41 & dirtyFlags) != 0) {
                ObservableField containerVisibleField;
                if (viewModel != null) {
                    containerVisibleField = viewModel.getContainerVisible();
                } else {
                    containerVisibleField = null;
                }
                // Moves local id 0 onto the current field, or drops it when the field is null, so
                // later changes to that field reach onChangeField0.
                updateRegistration(0, containerVisibleField);
                if (containerVisibleField != null) {
                    containerVisible = (Boolean) containerVisibleField.get();
                } else {
                    containerVisible = null;
                }
            } else {
                containerVisible = null;
            }
            // 40 is bits 3 and 5 only. The click action and position callback are plain getters
            // with no registration, so they refresh only when the view model is replaced or on a
            // full rebind.
            if ((40 & dirtyFlags) != 0) {
                SummaryViewModel.ClickAction clickAction;
                if (viewModel != null) {
                    clickAction = viewModel.getClickAction();
                    positionCallback = viewModel.getPositionCallback();
                } else {
                    clickAction = null;
                    positionCallback = null;
                }
                if (clickAction != null) {
                    ActionListenerImpl listener = this.mClickActionListener;
                    if (listener == null) {
                        listener = new ActionListenerImpl();
                        this.mClickActionListener = listener;
                    }
                    // bind returns null for a null action, which clears the click handler.
                    clickListener = listener.bind(clickAction);
                } else {
                    clickListener = null;
                }
            } else {
                clickListener = null;
                positionCallback = null;
            }
            // 42 adds bit 1: the item list is registered as local id 1, so adding or removing
            // items re-sets the adapter.
            if ((42 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    items = viewModel.getItems();
                    itemBinding = viewModel.getItemBinding();
                } else {
                    items = null;
                    itemBinding = null;
                }
                updateRegistration(1, items);
            } else {
                items = null;
                itemBinding = null;
            }
            // 44 adds bit 2 for the text visibility field, registered as local id 2.
            if ((44 & dirtyFlags) != 0) {
                ObservableField textVisibleField;
                if (viewModel != null) {
                    textVisibleField = viewModel.getTextVisible();
                } else {
                    textVisibleField = null;
                }
                updateRegistration(2, textVisibleField);
                if (textVisibleField != null) {
                    textVisible = (Boolean) textVisibleField.get();
                } else {
                    textVisible = null;
                }
            } else {
                textVisible = null;
            }
            // 56 adds bit 4 for the title field, registered as local id 4.
            if ((56 & dirtyFlags) != 0) {
                ObservableField titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(4, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
        } else {
            positionCallback = null;
            title = null;
            clickListener = null;
            containerVisible = null;
            textVisible = null;
            itemBinding = null;
            items = null;
        }
        if ((41 & dirtyFlags) != 0) {
            common.BindingAdaptersKt.setVisibility(root, containerVisible);
        }
        if ((44 & dirtyFlags) != 0) {
            common.BindingAdaptersKt.setVisibility(mTextView, textVisible);
        }
        if ((40 & dirtyFlags) != 0) {
            common.BindingAdaptersKt.setOnClick(mTextView, clickListener);
            ViewBindingAdapters.setPositionCallback(recyclerView, positionCallback);
        }
        // Runs only on a full rebind, so the horizontal, non-reversed layout manager is created
        // once per invalidateAll, not on every change.
        if ((32 & dirtyFlags) != 0) {
            ViewBindingAdapters.setLayoutMode(recyclerView, 1);
            recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(recyclerView.getContext(), 0, false));
        }
        if ((42 & dirtyFlags) != 0) {
            BindingRecyclerViewAdapters.setAdapter(recyclerView, itemBinding, items,
                    null, null, null, null);
        }
        if ((dirtyFlags & 56) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public void setViewModel(SummaryViewModel viewModel) {
        // The view model is itself observed as local id 3, so its own change notifications set bit
        // 3 and every value is read again.
        updateRegistration(3, viewModel);
        this.mItem = viewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // Notifies observers of this binding that variable 53 now holds the new view model.
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its own bit only for field id 0, a whole-object change. Other ids
        // return false and leave the flags untouched.
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                return onChangeField1(fieldId);
            case 2:
                return onChangeField2(fieldId);
            case 3:
                return onChangeField3(fieldId);
            case 4:
                return onChangeField4(fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeField0(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeField1(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeField2(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeField3(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeField4(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Adapts the bound click action into a no-argument function for the click binding, with invoke
     * delegating to call.
     */
    public static class ActionListenerImpl implements NoArgFunction {
        private SummaryViewModel.ClickAction value;

        public ActionListenerImpl bind(SummaryViewModel.ClickAction action) {
            this.value = action;
            if (action != null) {
                return this;
            }
            return null;
        }

        @Override
        public Object invoke() {
            return call();
        }

        public VoidResult call() {
            // executeBindings installs this listener only after binding a non-null action. The
            // method always returns null after running the action.
            this.value.invoke();
            return null;
        }
    }
}
