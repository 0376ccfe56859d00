/*
 * Holds two views and the bound message of a data-binding layout; a subclass implements
 * setMessageVm to supply the message.
 */
package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

/**
 * Base of o.TeamShareMessageBindingImpl (adapter_chat_other_dynamic_team_card): the caption and the
 * time label, and the message (variable 6).
 */
public abstract class TeamShareMessageBinding extends ViewDataBinding {
    public final LinkableCustomTextView captionView;
    public final CustomTextView timeLabel;

    @Bindable
    protected ChatMessageVM messageVm;

    protected TeamShareMessageBinding(Object bindingComponent, View root, int localFieldCount,
            LinkableCustomTextView captionView, CustomTextView timeLabel) {
        // Passes the root view and the number of observable fields the binding tracks to
        // ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.captionView = captionView;
        this.timeLabel = timeLabel;
    }

    public abstract void setMessageVm(ChatMessageVM messageVm);
}
