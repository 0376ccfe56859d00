package o;

import android.view.View;

/**
 * The name the team-share message (o.TeamShareMessageBindingImpl) gives its included reaction row
 * (layout_chat_message_reactions, bound by common.ChatReactionsBindingImpl, whose bases extend this
 * one); setReactions is the row's.
 */
public abstract class MessageReactionsBinding extends findMenuPanel {
    protected MessageReactionsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
