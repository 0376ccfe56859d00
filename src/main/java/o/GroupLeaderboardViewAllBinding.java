/*
 * Abstract data binding base for a view-all row: one public text view and a bindable UserGlRankVm,
 * which the implementation reads for the text and the click action.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public abstract class GroupLeaderboardViewAllBinding extends ViewDataBinding {
    public final D11TextView viewAllText;
    @Bindable
    protected UserGlRankVm viewModel;

    protected GroupLeaderboardViewAllBinding(Object obj, View view, int i, D11TextView d11TextView) {
        super(obj, view, i);
        this.viewAllText = d11TextView;
    }
}
