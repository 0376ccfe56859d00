package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

/**
 * Binding base for a layout bound to a UserGlRankVm. It exposes no view fields.
 */
public abstract class AppCompatDelegateImpl$5 extends ViewDataBinding {
    @Bindable
    protected UserGlRankVm viewModel;

    protected AppCompatDelegateImpl$5(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
