/*
 * Binds a view model's count text, count visibility and reaction list to a horizontal list and a
 * count label, and sends long clicks on the label to the model's handler. Changes arrive through
 * setViewModel or through observed-field callbacks. Each one sets a bit in dirtyFlags and requests
 * a rebind. executeBindings then takes the flags and resets them to zero under the lock, and
 * pushes only the affected values to the views. Observed fields are registered again on each pass,
 * so later changes to them mark the right bit.
 */
package common;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.reaction.ChatReactionsVM;
import com.app.dream11.chat.reaction.IReactionListener;
import com.app.dream11.ui.DreamRecyclerView;
import com.garmeza.design.textview.D11TextView;

public class ChatReactionsBindingImpl extends ChatReactionsBinding implements LongClickCallback.Listener  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray includes = null;
    private final View.OnLongClickListener longClickListener;
    /**
     * Bit set of pending work: 0x1 count text, 0x2 visibility, 0x4 reactions, 0x8 view model, 0x10
     * one-time setup; the constructor narrows the initial all-ones value to 0x10.
     */
    private long dirtyFlags = -1L;

    public ChatReactionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Finds the three tagged views under root and places them in an array; the next
        // constructor casts slots 0, 1 and 2 to the container, the list and the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, includes));
    }

    private ChatReactionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local slots, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (DreamRecyclerView) bindings[1], (D11TextView) bindings[2]
        );
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        this.reactionsRecycler.setTag(null);
        this.reactionCount.setTag(null);
        setRootTag(root);
        // listeners
        this.longClickListener = new LongClickCallback(this, 1);
        // Sets only the setup bit 0x10, which every mask in executeBindings includes, so the first
        // pass binds all values and runs the one-time setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs; because 0x10 is in every mask, the next pass rebinds
            // everything anyway.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int index, Object variable) {
        boolean variableSet = true;
        // 66 is the variable id for the view model; any other id returns false and changes
        // nothing.
        if (66 == index) {
            setViewModel((ChatReactionsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ChatReactionsVM ViewModel) {
        // Registers the new model in slot 3 so its changes reach onFieldChange with localFieldId
        // 3.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three value masks, so a new model refreshes the text, the
            // visibility and the list.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes slot ids to per-field handlers; an unknown slot returns false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onCountTextChanged(fieldId);
            case 1 :
                return onCountVisibilityChanged(fieldId);
            case 2 :
                return onReactionsChanged(fieldId);
            case 3 :
                return onViewModelChanged(fieldId);
        }
        return false;
    }

    private boolean onCountTextChanged(int fieldId) {
        // Only fieldId 0 counts as a change here; other property ids return false and leave the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountVisibilityChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onReactionsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change made during binding sets fresh
        // bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> ViewModelcountText = null;
        ObservableField<Boolean> ViewModelcountVisibility = null;
        java.lang.Boolean viewModelCountVisibilityGet = null;
        java.lang.String viewModelCountTextGet = null;
        me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<com.app.dream11.chat.reaction.ChatReactionItemVM> ViewModelreactions = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding<Object> itemBinding = null;
        ChatReactionsVM vm = viewModel;

        // 0x1f covers every bit; when none is set, no view-model values are read.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 = setup, view model or count text. Example: a countText change alone (0x1)
                // enters here but skips the 0x1a and 0x1c branches.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read viewModel.countText
                            ViewModelcountText = vm.getCountText();
                        }
                        // Called even when the field is null, so slot 0 always tracks whichever
                        // field is current.
                        updateRegistration(0, ViewModelcountText);


                        if (ViewModelcountText != null) {
                            // read viewModel.countText.get()
                            viewModelCountTextGet = ViewModelcountText.get();
                        }
                }
                // 0x1a = setup, view model or visibility.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read viewModel.countVisibility
                            ViewModelcountVisibility = vm.getCountVisibility();
                        }
                        updateRegistration(1, ViewModelcountVisibility);


                        if (ViewModelcountVisibility != null) {
                            // read viewModel.countVisibility.get()
                            viewModelCountVisibilityGet = ViewModelcountVisibility.get();
                        }
                }
                // 0x1c = setup, view model or reactions; the item binding is read together with
                // the list but is not observed.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read viewModel.reactions
                            ViewModelreactions = vm.getReactions();
                            // read viewModel.itemBinding
                            itemBinding = vm.getItemBinding();
                        }
                        updateRegistration(2, ViewModelreactions);
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // One-time setup under 0x10: a horizontal (orientation 0), non-reversed layout
            // manager, plus the label's long-click listener.
            this.reactionsRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.reactionsRecycler.getContext(), 0, false));
            this.reactionCount.setOnLongClickListener(this.longClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // With a null model, the null list and null item binding pass straight to the adapter
            // setter.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.reactionsRecycler, itemBinding, (java.util.List) ViewModelreactions, null, null, null, null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.reactionCount, viewModelCountTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            common.BindingAdaptersKt.setVisibility(this.reactionCount, viewModelCountVisibilityGet);
        }
    }

    // viewModel.handler.onReactionLongClicked()
    @Override
    public final boolean handleLongClick() {
        // Reads the model and its handler at click time; if either is null the click reports false
        // (not handled).
        ChatReactionsVM vm = viewModel;
        boolean vmHandlerOnReactionLongClickedInvoke = false;
        if (vm != null) {
            // read viewModel.handler
            IReactionListener vmHandler = vm.getHandler();
            if (vmHandler != null) {
                vmHandlerOnReactionLongClickedInvoke = vmHandler.onReactionLongClicked();
            }
        }

        return vmHandlerOnReactionLongClickedInvoke;
    }
}
