package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * Binding base of another user's text message (adapter_chat_message_other): the sender's picture
 * and name, the text, its time and the reaction row's container. o.ChatMessageUserBindingImpl binds it.
 */
public abstract class AlertController$AlertParams$3 extends ViewDataBinding {
    /** The sender's profile picture (a tap opens the sender's profile). */
    public final CircularImageView InstrumentAction;
    /** The reaction row's container. */
    public final LinearLayout $values;
    /** The message's text. */
    public final LinkableCustomTextView values;
    /** The message's time. */
    public final CustomTextView Instrument;
    /** The sender's name. */
    public final CustomTextView HaptikSDK$a;

    @Bindable
    protected ChatMessageVM valueOf;

    protected AlertController$AlertParams$3(Object bindingComponent, View root, int localFieldCount, CircularImageView profileImage, LinearLayout reactionsContainer, LinkableCustomTextView messageText, CustomTextView timeText, CustomTextView senderName) {
        super(bindingComponent, root, localFieldCount);
        this.InstrumentAction = profileImage;
        this.$values = reactionsContainer;
        this.values = messageText;
        this.Instrument = timeText;
        this.HaptikSDK$a = senderName;
    }

    public abstract void setChatMessage(ChatMessageVM chatMessage);

    public ChatMessageVM getChatMessage() {
        return this.valueOf;
    }
}
