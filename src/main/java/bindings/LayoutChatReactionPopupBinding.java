/*
 * Binds no variables and observes no fields: the constructor only clears the root's layout tag and
 * tags the root with this binding, and every rebind hook does nothing, so hasPendingBindings
 * returns false and setVariable refuses every id.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds layout_chat_reaction_popup, the layer the reaction overlay (ChatReactionOverlayView) puts
 * under the picker: it binds nothing.
 */
public class LayoutChatReactionPopupBinding extends ViewDataBinding {
    public LayoutChatReactionPopupBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the count of observed fields, so onFieldChange is never handed one.
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
