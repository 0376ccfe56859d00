/*
 * Maps the container, title, list and view-all text, and sends a view-all tap to the current
 * RequestCenterCarouselVM's callback. setViewModel stores the model and marks bit 1.
 * executeBindings registers the model's three observable fields at local ids 0 to 2, so a change
 * to any of them returns through onFieldChange as bit 1 and triggers another pass. Each pass reads
 * all three fields and rebinds the list adapter with the visible items.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import o.RequestCenterCarouselVM;

/**
 * Binds component_chat_request_carousal, the pending chat requests' carousel: shown while requests
 * wait, the count as its title, the first requests in a row (adapter_pending_request_carousal_item
 * each) and "view all" while more wait than show. The view model is variable 53 (obj), as the
 * component sets it. Its observable fields are registered at local ids 0 to 2; any change rebinds.
 * Dirty bits: 1 is a change, 2 a full rebind.
 */
public class ComponentChatRequestCarousalBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView title;
    public final RecyclerView requests;
    public final TextView viewAll;
    protected RequestCenterCarouselVM viewModel;
    private long mDirtyFlags;

    public ComponentChatRequestCarousalBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private ComponentChatRequestCarousalBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Three observer slots, filled by executeBindings.
        super(dataBindingComponent, view, 3);
        this.container = (LinearLayout) objArr[0];
        this.title = (TextView) objArr[1];
        this.requests = (RecyclerView) objArr[2];
        this.viewAll = (TextView) objArr[3];
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.title.setTag(null);
        this.requests.setTag(null);
        this.viewAll.setTag(null);
        // Reads viewModel at tap time, so a tap before a model is set is dropped.
        this.viewAll.setOnClickListener(v -> {
            RequestCenterCarouselVM vm = this.viewModel;
            if (vm != null) {
                vm.getCallback().invoke();
            }
        });
        setRootTag(view);
        // Replaces the -1 set above with 2, a full rebind.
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
        if (53 != variableId) {
            return false;
        }
        setViewModel((RequestCenterCarouselVM) variable);
        return true;
    }

    public void setViewModel(RequestCenterCarouselVM viewModel) {
        // No field is registered here; that happens on the pass this request schedules.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One bit stands for any of the three fields, since every pass rereads them all.
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step lets a field change during binding queue
            // another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 3L) == 0) {
            return;
        }
        RequestCenterCarouselVM vm = this.viewModel;
        // With no model, three nulls clear the listeners left by a former model. The order here
        // pins showCarousel to id 0, the title label to 1 and showMore to 2.
        Observable[] fields = vm == null ? new Observable[3]
                : new Observable[] {vm.getShowCarousel(), vm.getTitleCountLabel(), vm.getShowMore()};
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(i, fields[i]);
        }
        if (vm == null) {
            return;
        }
        // Example: showCarousel true and showMore false show the block with its title and hide
        // view all. A null in either field counts as false.
        common.BindingAdaptersKt.setVisibility(this.container, Boolean.TRUE.equals(vm.getShowCarousel().get()));
        TextViewBindingAdapter.setText(this.title, vm.getTitleCountLabel().get());
        common.BindingAdaptersKt.setVisibility(this.viewAll, Boolean.TRUE.equals(vm.getShowMore().get()));
        // The list gets getVisibleItems() with the row binding from getItemBinding().
        BindingRecyclerViewAdapters.setAdapter(this.requests, vm.getItemBinding(), vm.getVisibleItems(), null, null, null, null);
    }
}
