package o;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The three shell loaders included in the contest card (o.DynamicChatContestCardBinding)
 * (layout_dynamic_contest_card_shell_loader), bound by common.FlagBindingImpl, whose base
 * common.FlagBinding extends this one: one variable, shimmering (38), shows or hides the loader.
 */
public abstract class FlagBinding extends ViewDataBinding {
    @Bindable
    protected Boolean shimmering;

    protected FlagBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public Boolean getShimmering() {
        return shimmering;
    }

    public abstract void setShimmering(Boolean shimmering);

    /** The card's name for setShimmering: the loader shows while the card's data loads. */
    public void setLoading(Boolean loading) {
        setShimmering(loading);
    }
}
