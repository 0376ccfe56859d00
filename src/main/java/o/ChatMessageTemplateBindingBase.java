package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.garmeza.design.textview.D11TextView;

/**
 * Binding base of an admin template message (adapter_chat_admin_message_template): its title,
 * subtitle, info icon and call to action. o.ChatMessageTemplateBinding binds it.
 */
public abstract class ChatMessageTemplateBindingBase extends ViewDataBinding {
    /** The call to action. */
    public final D11TextView valueOf;
    /** The info icon. */
    public final ImageView Instrument;
    /** The subtitle. */
    public final D11TextView values;
    /** The title. */
    public final D11TextView InstrumentAction;

    @Bindable
    protected ChatMessageVM $values;

    protected ChatMessageTemplateBindingBase(Object bindingComponent, View root, int localFieldCount, D11TextView cta, ImageView icon, D11TextView subtitle, D11TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.valueOf = cta;
        this.Instrument = icon;
        this.values = subtitle;
        this.InstrumentAction = title;
    }

    public abstract void setViewModel(ChatMessageVM viewModel);

    public ChatMessageVM getViewModel() {
        return this.$values;
    }
}
