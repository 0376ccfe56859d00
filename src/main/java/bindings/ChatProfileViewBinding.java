/*
 * Maps the strip's five views, gives the list a LinearLayoutManager and sends the two taps to the
 * handler of the current ContactSyncViewModel. setViewModel only stores the model and marks bit 1.
 * The model's four observable fields are registered inside executeBindings, at local ids 0 to 3 in
 * a fixed order. Each change to one of them comes back through onFieldChange as bit 1 and another
 * pass. Each pass sets visibility, title, adapter and scroll listener from the current field
 * values.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.dream11.ui.DreamRecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import o.ContactSyncViewModel;

/**
 * Binds chat_profile_view, the recommended profiles' strip: while profiles are in, its text and
 * profiles (a row each) and "view all" while more are there than shown; the find-people band
 * while it is asked for. The view model is variable 11 (data), as ComponentHelper sets it. Its
 * observable fields are registered at local ids 0 to 3; any change rebinds. Dirty bits: 1 is a
 * change, 2 a full rebind.
 */
public class ChatProfileViewBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView title;
    public final DreamRecyclerView profiles;
    public final TextView viewAll;
    public final TextView findPeople;
    protected ContactSyncViewModel viewModel;
    private long mDirtyFlags;

    public ChatProfileViewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, null, null));
    }

    private ChatProfileViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Four observer slots, one per field registered in executeBindings.
        super(dataBindingComponent, view, 4);
        this.container = (LinearLayout) objArr[0];
        this.title = (TextView) objArr[1];
        this.profiles = (DreamRecyclerView) objArr[2];
        this.viewAll = (TextView) objArr[3];
        this.findPeople = (TextView) objArr[4];
        this.mDirtyFlags = -1L;
        for (Object bound : objArr) {
            ((View) bound).setTag(null);
        }
        // The layout manager is set before any adapter arrives, so the list can lay out its rows;
        // built from a context alone, it is vertical.
        this.profiles.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Taps before a model is set are dropped. With a model, getMHandler() is called on it at
        // each tap.
        this.viewAll.setOnClickListener(v -> {
            ContactSyncViewModel vm = this.viewModel;
            if (vm != null) {
                vm.getMHandler().onPrimaryAction();
            }
        });
        this.findPeople.setOnClickListener(v -> {
            ContactSyncViewModel vm = this.viewModel;
            if (vm != null) {
                vm.getMHandler().onSecondaryAction();
            }
        });
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 != variableId) {
            return false;
        }
        setViewModel((ContactSyncViewModel) variable);
        return true;
    }

    public void setViewModel(ContactSyncViewModel viewModel) {
        // The model itself is not registered here; its fields are registered on the bind pass that
        // follows.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whichever of the four fields changed, one bit covers it, because each pass rereads them
        // all.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // This check comes before registration, so a pass with no bits set changes no listeners.
        if ((dirtyFlags & 3L) == 0) {
            return;
        }
        ContactSyncViewModel vm = this.viewModel;
        // With no model, four nulls go through updateRegistration, which drops the listeners on
        // the previous model's fields. The array order fixes which field sits at which local id.
        Observable[] fields = vm == null ? new Observable[4]
                : new Observable[] {vm.values(), vm.getText(), vm.getStatusFlag(), vm.getActiveFlag()};
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(i, fields[i]);
        }
        if (vm == null) {
            return;
        }
        // A null value counts as hidden, since only Boolean.TRUE shows the strip.
        boolean shown = Boolean.TRUE.equals(vm.values().get());
        common.BindingAdaptersKt.setVisibility(this.title, shown);
        common.BindingAdaptersKt.setVisibility(this.profiles, shown);
        // Example: with values true and the status flag false, title and list show and view all
        // hides. With values false all three hide, whatever the flag holds.
        common.BindingAdaptersKt.setVisibility(this.viewAll, shown && Boolean.TRUE.equals(vm.getStatusFlag().get()));
        // Find people follows the active flag alone, so it can show while the strip is hidden.
        common.BindingAdaptersKt.setVisibility(this.findPeople, vm.getActiveFlag().get());
        TextViewBindingAdapter.setText(this.title, vm.getText().get());
        // The row layout comes from getItemBinding() and the rows from Instrument().
        BindingRecyclerViewAdapters.setAdapter(this.profiles, vm.getItemBinding(), vm.Instrument(), null, null, null, null);
        DreamRecyclerView.setScrollListener(this.profiles, vm.valueOf());
    }
}
