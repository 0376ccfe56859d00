/*
 * Abstract data binding base for a leaderboard row bound to a UserGlRankVm. It holds three image
 * views and four text views as public fields.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.garmeza.design.textview.D11TextView;

public abstract class GroupLeaderboardSingleRowBindingBase extends ViewDataBinding {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final D11TextView textView1;
    @Bindable
    protected UserGlRankVm viewModel;
    public final ImageView imageView3;
    public final D11TextView textView4;
    public final D11TextView textView2;
    public final D11TextView textView3;

    /**
     * Arguments map by position: the three images go to imageView1 to imageView3, then the four
     * texts go to textView1 to textView4, whatever the order in which the fields are declared.
     */
    protected GroupLeaderboardSingleRowBindingBase(Object obj, View view, int i, ImageView imageView, ImageView imageView2, ImageView imageView3, D11TextView d11TextView, D11TextView d11TextView2, D11TextView d11TextView3, D11TextView d11TextView4) {
        super(obj, view, i);
        this.imageView1 = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = d11TextView;
        this.textView2 = d11TextView2;
        this.textView3 = d11TextView3;
        this.textView4 = d11TextView4;
    }
}
