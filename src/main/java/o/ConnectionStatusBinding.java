package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.FollowUnFollowVM;

import com.garmeza.design.textview.D11TextView;

/** Binding base of a follow button (o/StatusBinding): its status text and its view model. */
public abstract class ConnectionStatusBinding extends ViewDataBinding {
    public final D11TextView statusView;
    @Bindable
    protected FollowUnFollowVM viewModel;

    protected ConnectionStatusBinding(Object bindingComponent, View root, int localFieldCount, D11TextView statusView) {
        super(bindingComponent, root, localFieldCount);
        this.statusView = statusView;
    }

    public abstract void setViewModel(FollowUnFollowVM viewModel);
}
