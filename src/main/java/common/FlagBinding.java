package common;

import android.view.View;

/** The base that common.FlagBindingImpl names: the shell loader's binding, o.FlagBinding. */
public abstract class FlagBinding extends o.FlagBinding {
    protected FlagBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
