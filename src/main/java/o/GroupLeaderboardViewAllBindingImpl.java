/*
 * Binds a UserGlRankVm to a view-all row: the root layout gets the view model's click action and
 * the text view gets its view-all text. Nothing is observed, so the row changes only when
 * setViewModel or invalidateAll sets a bit and a rebind follows.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class GroupLeaderboardViewAllBindingImpl extends GroupLeaderboardViewAllBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public GroupLeaderboardViewAllBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // No ids are mapped; the two slots hold the root layout (0) and the text view (1).
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private GroupLeaderboardViewAllBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 observer slots, so onFieldChange never has anything to handle and always returns
        // false.
        super(dataBindingComponent, view, 0, (D11TextView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.viewAllText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is a full rebind and bit 1 a new view model. executeBindings treats both the
            // same through mask 3.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 53 is the only variable id accepted; a non-UserGlRankVm object makes the cast throw
        // ClassCastException.
        if (53 != i) {
            return false;
        }
        setViewModel((UserGlRankVm) obj);
        return true;
    }

    public void setViewModel(UserGlRankVm userGlRankVm) {
        this.viewModel = userGlRankVm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserGlRankVm userGlRankVm = this.viewModel;
        Function0<Unit> onViewAllClicked = null;
        long changed = j & 3;
        String str;
        // With a null view model both the click action and the text become null and are still
        // written, which clears what the row showed before.
        if (changed != 0 && userGlRankVm != null) {
            onViewAllClicked = userGlRankVm.getOnViewAllClicked();
            str = userGlRankVm.getViewAllText();
        } else {
            str = null;
        }
        if (changed != 0) {
            common.BindingAdaptersKt.setOnClick(this.rootLayout, onViewAllClicked);
            TextViewBindingAdapter.setText(this.viewAllText, str);
        }
    }
}
