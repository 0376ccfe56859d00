package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base for a rank layout bound to a UserGlRankVm. It has the same view set as
 * GroupLeaderboardSingleRowBindingBase but is a separate type.
 * The group leaderboard band's row (layout_group_leaderboard_row), bound by
 * common.UserGlRankHeaderBindingImpl, which names its fields.
 */
public abstract class UserGlRankHeaderBinding extends ViewDataBinding {
    public final ImageView rankArrowView;
    public final ImageView sportIconView;
    public final ImageView glBandIconView;
    public final D11TextView rankText;
    public final D11TextView tourNameText;
    public final D11TextView valueText;
    @Bindable
    protected UserGlRankVm viewModel;
    public final D11TextView footerText;

    /**
     * Arguments fill the fields by position: three image views, then four text views. Swapped
     * views of the same type still compile.
     */
    protected UserGlRankHeaderBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4) {
        super(obj, view, i);
        this.rankArrowView = imageView;
        this.sportIconView = imageView2;
        this.glBandIconView = imageView3;
        this.rankText = d11TextView;
        this.tourNameText = d11TextView2;
        this.valueText = d11TextView3;
        this.footerText = d11TextView4;
    }
}
