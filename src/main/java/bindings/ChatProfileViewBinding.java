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
 * Binds chat_profile_view, the recommended profiles' strip: while profiles are in, its title,
 * subtitle and profiles (a row each) and "view all" while more are there than shown; the
 * find-people band while it is asked for. The view model is variable 11 (data), as
 * ComponentHelper sets it. Its observable fields are registered at local ids 0 to 4; any change
 * rebinds. Dirty bits: 1 is a change, 2 a full rebind.
 */
public class ChatProfileViewBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView title;
    public final TextView subtitle;
    public final DreamRecyclerView profiles;
    public final TextView viewAll;
    public final TextView findPeople;
    protected ContactSyncViewModel viewModel;
    private long mDirtyFlags;

    public ChatProfileViewBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, null));
    }

    private ChatProfileViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 5);
        this.container = (LinearLayout) objArr[0];
        this.title = (TextView) objArr[1];
        this.subtitle = (TextView) objArr[2];
        this.profiles = (DreamRecyclerView) objArr[3];
        this.viewAll = (TextView) objArr[4];
        this.findPeople = (TextView) objArr[5];
        this.mDirtyFlags = -1L;
        for (Object bound : objArr) {
            ((View) bound).setTag(null);
        }
        this.profiles.setLayoutManager(new LinearLayoutManager(view.getContext()));
        this.viewAll.setOnClickListener(v -> {
            ContactSyncViewModel vm = this.viewModel;
            if (vm != null) {
                vm.getListener().onViewAllClicked();
            }
        });
        this.findPeople.setOnClickListener(v -> {
            ContactSyncViewModel vm = this.viewModel;
            if (vm != null) {
                vm.getListener().onPageHidden();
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
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        if ((dirtyFlags & 3L) == 0) {
            return;
        }
        ContactSyncViewModel vm = this.viewModel;
        Observable[] fields = vm == null ? new Observable[5]
                : new Observable[] {vm.isVisible(), vm.getTitle(), vm.getSubtitle(), vm.getCanAddFlag(), vm.getFindContactVisible()};
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(i, fields[i]);
        }
        if (vm == null) {
            return;
        }
        boolean shown = vm.isVisible().get();
        common.BindingAdaptersKt.setVisibility(this.title, shown);
        common.BindingAdaptersKt.setVisibility(this.subtitle, shown && vm.getSubtitle().get() != null);
        common.BindingAdaptersKt.setVisibility(this.profiles, shown);
        common.BindingAdaptersKt.setVisibility(this.viewAll, shown && vm.getCanAddFlag().get());
        common.BindingAdaptersKt.setVisibility(this.findPeople, vm.getFindContactVisible().get());
        TextViewBindingAdapter.setText(this.title, vm.getTitle().get());
        TextViewBindingAdapter.setText(this.subtitle, vm.getSubtitle().get());
        BindingRecyclerViewAdapters.setAdapter(this.profiles, vm.getItemBinding(), vm.getProfileList(), null, null, null, null);
        DreamRecyclerView.setScrollListener(this.profiles, vm.getScrollListener());
    }
}
