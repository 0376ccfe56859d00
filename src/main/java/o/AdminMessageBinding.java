/*
 * Keeps the four views that the subclass passes in, along with the bound view model.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Base of o.AdminMessageBindingImpl, the automatic contest message (adapter_chat_admin_automatic_contest):
 * its call to action, icon, subtitle and title, and the bindable ChatMessageVM (variable 1).
 */
public abstract class AdminMessageBinding extends ViewDataBinding {
    public final D11TextView ctaView;
    public final ImageView iconView;
    public final D11TextView subtitleView;
    public final D11TextView titleView;

    /**
     * Protected, so the subclass's setViewModel can store the model here before the binding
     * refreshes.
     */
    @Bindable
    protected ChatMessageVM viewModel;

    /**
     * Passes bindingComponent, root and localFieldCount to ViewDataBinding and stores each view
     * exactly as given.
     */
    protected AdminMessageBinding(Object bindingComponent, View root, int localFieldCount, D11TextView ctaView, ImageView iconView,
            D11TextView subtitleView, D11TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.ctaView = ctaView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(ChatMessageVM viewModel);
}
