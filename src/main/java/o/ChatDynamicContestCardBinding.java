package o;

import android.view.View;

/**
 * The name the user's own contest card row gives the included card's binding; the card's base
 * (o.DynamicChatContestCardBinding) extends it.
 */
public abstract class ChatDynamicContestCardBinding extends performPanelShortcut {
    protected ChatDynamicContestCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
