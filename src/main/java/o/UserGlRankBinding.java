/*
 * Abstract data binding base with no view fields, holding only a bindable UserGlRankVm in mVm for
 * subclasses to read.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.UserGlRankVm;

public abstract class UserGlRankBinding extends ViewDataBinding {
    @Bindable
    protected UserGlRankVm mVm;

    protected UserGlRankBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
