/*
 * Pushes a UserGlRankVm into seven views and the root. setVariable stores it under id 53, sets
 * dirty bit 1 and asks for a rebind; executeBindings later clears the flags under the lock and
 * writes every value in one pass. The view model is not registered for change events, so a change
 * inside it shows only after it is set again or after invalidateAll runs. A null view model binds
 * null text, no images and hidden pot views.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

import common.BindingAdaptersKt;
import o.GroupLeaderboardSingleRowBindingBase;
import o.ImageBindingAdapters;

/**
 * Binds layout_group_leaderboard_single_row, a group's only rank in the leaderboard band: the same
 * values as a rank row (common.UserGlRankHeaderBindingImpl) on the base's views, in its order (the
 * rank arrow, the sport's icon, the pot's icon; the rank, the tour, the pot's status and amount). The
 * view model is variable 53; a tap on the row opens that leaderboard. Dirty bits: 1 the view model
 * was set, 2 a full rebind.
 */
public class LayoutGroupLeaderboardSingleRowBinding extends GroupLeaderboardSingleRowBindingBase {
    private long mDirtyFlags;

    public LayoutGroupLeaderboardSingleRowBinding(DataBindingComponent dataBindingComponent, View view) {
        // There are eight slots: the root plus the seven views, which reach the base constructor
        // in an order that differs from their slot numbers.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, null));
    }

    private LayoutGroupLeaderboardSingleRowBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (ImageView) objArr[1], (ImageView) objArr[6],
                (D11TextView) objArr[3], (D11TextView) objArr[2], (D11TextView) objArr[5], (D11TextView) objArr[7]);
        // Clears the layout tags that mapBindings used to find each view, the root's included,
        // before setRootTag tags the root with this binding.
        for (Object bound : objArr) {
            ((View) bound).setTag(null);
        }
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are assigned here, not ORed, so a pending bit 1 is dropped;
            // executeBindings rebinds everything whenever any bit is set, so nothing is lost.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (53 != variableId) {
            return false;
        }
        this.viewModel = (UserGlRankVm) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return;
            }
            // The flags are cleared inside the lock, so a setVariable that lands while the views
            // are being bound marks them again and schedules another pass.
            this.mDirtyFlags = 0;
        }
        UserGlRankVm vm = this.viewModel;
        // This is false when there is no view model, so the vm.getPotStatusVisibility() call below
        // is only reached with a non-null one.
        boolean incentivised = vm != null && vm.getShowIncentivisation();
        ImageViewBindingAdapter.setImageDrawable(this.imageView1, vm != null ? vm.getRankArrow() : null);
        ImageBindingAdapters.loadImage(this.imageView2, vm != null ? vm.getSportIcon() : null, null, null, false, null, null, null);
        // safeUnbox turns a null icon id into 0, the same value used when there is no view model.
        BindingAdaptersKt.setDrawable(this.imageView3, vm != null ? safeUnbox(vm.getGlBandIcon()) : 0);
        BindingAdaptersKt.setVisibility(this.imageView3, vm != null && vm.getShowWinningsPot());
        ViewBindingAdapter.setBackground(getRoot(), vm != null ? vm.getBackgroundShape() : null);
        BindingAdaptersKt.setOnClick(getRoot(), vm != null ? vm.getOnEntryPointBandClicked() : null);
        TextViewBindingAdapter.setText(this.textView1, vm != null ? vm.getRank() : null);
        TextViewBindingAdapter.setText(this.textView2, vm != null ? vm.getTourName() : null);
        TextViewBindingAdapter.setText(this.textView3, vm != null ? vm.getGlPotDesc() : null);
        // For example, with incentivised true and pot status visibility false, the pot's
        // description is hidden while the amount on the next lines still shows.
        BindingAdaptersKt.setVisibility(this.textView3, incentivised && vm.getPotStatusVisibility());
        TextViewBindingAdapter.setText(this.textView4, vm != null ? vm.getGlPotAmount() : null);
        BindingAdaptersKt.setVisibility(this.textView4, incentivised);
    }
}
