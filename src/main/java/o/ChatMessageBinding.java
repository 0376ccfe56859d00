/*
 * Abstract data-binding base for chat message rows that holds ChatMessageVM references and the
 * row's views as final fields. The first constructor sets all five view fields to null, and the
 * other two each fill only the views of their own row form and null the rest. A subclass must know
 * which constructor built it before reading a view field, since the fields of the other form are
 * null.
 */
package o;

import android.view.View;

import com.app.dream11.chat.viewmodels.ChatMessageVM;
import com.app.dream11.ui.CustomTextView;
import com.app.dream11.ui.LinkableCustomTextView;

public abstract class ChatMessageBinding extends androidx.databinding.ViewDataBinding {
   @androidx.databinding.Bindable
   protected ChatMessageVM chatMessageVM;

   protected ChatMessageBinding(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
      this.linkableText = null;
      this.customText = null;
      this.label = null;
      this.actionButton = null;
      this.messageText = null;
   }

    // The text row's and the action row's forms (were the pieces ChatMessageBinding.2 and .3).
    @androidx.databinding.Bindable
    protected ChatMessageVM viewModel;

    /**
     * Text-row form: keeps the linkable message view and the date view, while label, actionButton
     * and messageText stay null.
     */
    protected ChatMessageBinding(Object obj, View view, int i, LinkableCustomTextView messageTextView, CustomTextView messageDateTextView) {
        super(obj, view, i);
        this.linkableText = messageTextView;
        this.customText = messageDateTextView;
        this.label = null;
        this.actionButton = null;
        this.messageText = null;
    }
    public final LinkableCustomTextView linkableText;
    public final CustomTextView customText;

    public final CustomTextView label;
    public final ActionButtonBinding actionButton;
    public final LinkableCustomTextView messageText;

    /**
     * Action-row form: keeps the message view, the label and the nested ActionButtonBinding, while
     * linkableText and customText stay null.
     */
    protected ChatMessageBinding(Object obj, View view, int i, LinkableCustomTextView linkableCustomTextView, CustomTextView customTextView, ActionButtonBinding actionButton) {
        super(obj, view, i);
        this.messageText = linkableCustomTextView;
        this.label = customTextView;
        this.actionButton = actionButton;
        this.linkableText = null;
        this.customText = null;
    }
}
