package o;

import android.view.View;

/**
 * The binding of the card included in the user's own contest card row; the card's base
 * (o.DynamicChatContestCardBinding) extends it.
 */
public abstract class ChatDynamicContestCardBinding extends ChatDynamicContestCardBindingBase {
    protected ChatDynamicContestCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
