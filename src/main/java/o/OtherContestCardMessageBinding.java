/*
 * The constructor hands the root and field count to ViewDataBinding and keeps the three views for
 * the generated subclass. setChatMessage, the public way to set chatMessage, is left to that
 * subclass.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Base of o.OtherContestCardMessageBindingImpl, another user's contest card message (adapter_chat_other_dynamic_contest_card):
 * the card's box, the sender's picture and name, and the bindable ChatMessageVM (variable 6).
 */
public abstract class OtherContestCardMessageBinding extends ViewDataBinding {
    public final LinearLayout broadcastFromUser;
    public final CircularImageView permissiveStateCalculator;
    public final CustomTextView senderNameView;

    @Bindable
    protected ChatMessageVM chatMessage;

    /**
     * The three views have different types, so passing them out of order fails to compile instead
     * of binding the wrong view.
     */
    protected OtherContestCardMessageBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout broadcastFromUser,
            CircularImageView permissiveStateCalculator, CustomTextView senderNameView) {
        // This call must come first, because Java requires the superclass constructor to run
        // before the fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.broadcastFromUser = broadcastFromUser;
        this.permissiveStateCalculator = permissiveStateCalculator;
        this.senderNameView = senderNameView;
    }

    public abstract void setChatMessage(ChatMessageVM chatMessage);
}
