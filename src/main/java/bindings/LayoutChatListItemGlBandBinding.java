/*
 * Maps eight views into the inherited fields of ChatListUserGlBandBinding and fills them from a
 * ChatListUserGLBandVM. setViewModel stores the model and marks bit 1. executeBindings registers
 * nine of its observable fields at local ids 0 to 8, so a change to any of them returns through
 * onFieldChange as bit 1 and another pass. Each pass rereads all nine fields, sets the band's
 * visibilities and texts, and sets or clears the left icon. While the animation flag is set, it
 * also hands the container a fade-in.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.chatlist.ChatListUserGLBandVM;
import com.garmeza.design.textview.D11TextView;

import o.ChatListUserGlBandBinding;

/**
 * Binds layout_chat_list_item_gl_band, a chat list row's leaderboard band: the tour and the user's
 * rank while the group has an active leaderboard, the winnings pot and its status when they are
 * offered, and the band's fade-in on a new rank. The view model is variable 92 (vm), as the row sets
 * it. Its observable fields are registered at local ids 0 to 8; any change rebinds the band. Dirty
 * bits: 1 is a change, 2 a full rebind.
 */
public class LayoutChatListItemGlBandBinding extends ChatListUserGlBandBinding {
    private long mDirtyFlags;

    public LayoutChatListItemGlBandBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, null));
    }

    private LayoutChatListItemGlBandBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Nine observer slots, one per field registered in executeBindings.
        super(dataBindingComponent, view, 9, (FrameLayout) objArr[0], (ImageView) objArr[1], (ImageView) objArr[2], (View) objArr[3],
                (D11TextView) objArr[4], (D11TextView) objArr[5], (D11TextView) objArr[6], (D11TextView) objArr[7]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.divider.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.bodyText.setTag(null);
        this.footerText.setTag(null);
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
        if (92 != variableId) {
            return false;
        }
        setViewModel((ChatListUserGLBandVM) variable);
        return true;
    }

    @Override
    public void setViewModel(ChatListUserGLBandVM bandVm) {
        // Fields are registered on the next pass, not here.
        this.viewModel = bandVm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One bit covers any of the nine fields, because every pass rereads them all.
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
        ChatListUserGLBandVM vm = this.viewModel;
        // With no model, nine nulls drop the listeners on a former model's fields. The array order
        // fixes the local ids, from isActiveGl at 0 to getShouldShowAnimation at 8.
        Observable[] fields = vm == null ? new Observable[9] : new Observable[] {vm.isActiveGl(), vm.getTourName(), vm.getRank(),
                vm.getShowWinningsPot(), vm.getGlPotAmount(), vm.getPotStatusVisibility(), vm.getGlPotDesc(), vm.getGlIcon(),
                vm.getShouldShowAnimation()};
        for (int i = 0; i < fields.length; i++) {
            updateRegistration(i, fields[i]);
        }
        if (vm == null) {
            return;
        }
        // The whole band follows isActiveGl, so while it is false the other values are still
        // written but not seen.
        common.BindingAdaptersKt.setVisibility(this.container, vm.isActiveGl().get());
        TextViewBindingAdapter.setText(this.titleText, vm.getTourName().get());
        TextViewBindingAdapter.setText(this.subtitleText, vm.getRank().get());
        TextViewBindingAdapter.setText(this.bodyText, vm.getGlPotAmount().get());
        // The pot amount and the divider share getShowWinningsPot, so they show and hide together;
        // the pot status line has its own flag.
        common.BindingAdaptersKt.setVisibility(this.bodyText, vm.getShowWinningsPot().get());
        TextViewBindingAdapter.setText(this.footerText, vm.getGlPotDesc().get());
        common.BindingAdaptersKt.setVisibility(this.footerText, vm.getPotStatusVisibility().get());
        common.BindingAdaptersKt.setVisibility(this.divider, vm.getShowWinningsPot().get());
        Integer icon = vm.getGlIcon().get();
        // Example: a null or 0 icon clears the left image instead of leaving a stale one; any
        // other value is used as a drawable resource id.
        if (icon != null && icon != 0) {
            this.leftIcon.setImageResource(icon);
        } else {
            this.leftIcon.setImageDrawable(null);
        }
        // setAnimFile is called on each pass while the flag is true, including passes caused by
        // other fields. With the flag false, no animation call is made.
        if (vm.getShouldShowAnimation().get()) {
            common.BindingAdaptersKt.setAnimFile(this.container, vm.getFadeInAnimation(), false, vm.getAnimListener(), null);
        }
    }
}
