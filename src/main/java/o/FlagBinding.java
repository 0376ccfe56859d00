package o;

import android.view.View;

/**
 * The three shell loaders included in the contest card (o.DynamicChatContestCardBinding)
 * (layout_dynamic_contest_card_shell_loader), bound by common.FlagBindingImpl, whose base
 * common.FlagBinding extends this one: one flag, the variable shimmering (38), shows or hides the
 * loader.
 */
public abstract class FlagBinding extends FlagBindingBase {
    protected FlagBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setShimmering(Boolean shimmering);

    @Override
    public void setFlag(Boolean flag) {
        setShimmering(flag);
    }

    /** The card's name for setShimmering: the loader shows while the card's data loads. */
    public void setLoading(Boolean loading) {
        setShimmering(loading);
    }
}
