package o;

import android.view.View;

/**
 * The reaction row included in the team-share message (o.TeamShareMessageBindingImpl)
 * (layout_chat_message_reactions, bound by common.ChatReactionsBindingImpl, whose bases extend this
 * one); setReactions is the row's.
 */
public abstract class MessageReactionsBinding extends TemplateMessageReactionsBinding {
    protected MessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
