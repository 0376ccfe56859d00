/*
 * Binds a SubMenuItem to a FrameLayout root holding one text view: the title field sets the text,
 * the has-items field drives the frame's visibility, and the overflow action becomes the frame's
 * click handler. Setters and change callbacks only set bits in dirtyFlags and request a rebind;
 * executeBindings later snapshots the bits, reads only the parts they select, re-registers
 * observers on the current fields and pushes values through the binding adapters. One cached
 * Instrument is retargeted to each new action.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.garmeza.design.textview.D11TextView;
import kotlin.Unit;

public class SubMenuWrapperBindingImpl extends SubMenuWrapperBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    private Instrument converter;
    /**
     * Pending-work bits: 1 title field, 2 has-items field, 4 item, 8 everything. Outside the
     * constructor every read and write happens under synchronized(this).
     */
    private long dirtyFlags;
    private final FrameLayout frameLayout;
    private final D11TextView textView;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(2131363185, 2);
    }

    public SubMenuWrapperBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a three-slot array from the root's views; the private constructor
        // takes slots 0 and 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, includes, viewIdMap));
    }

    private SubMenuWrapperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.dirtyFlags = -1;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.frameLayout = frameLayout;
        frameLayout.setTag((Object) null);
        D11TextView d11TextView = (D11TextView) bindings[1];
        this.textView = d11TextView;
        d11TextView.setTag((Object) null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views get item values with
        // no extra call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone enters every branch in executeBindings, since
            // masks 13, 14 and 12 all contain it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 is the item variable, the same id setItem reports to notifyPropertyChanged; any
        // other id returns false to show the variable was not set here.
        if (11 != variableId) {
            return false;
        }
        setItem((SubMenuItem) variable);
        return true;
    }

    public void setItem(SubMenuItem item) {
        // Observes the item itself as local field 2, so its change notifications come back through
        // onFieldChange as bit 4.
        updateRegistration(2, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration calls: 0 the title field, 1 the has-items
        // field, 2 the item.
        if (localFieldId == 0) {
            return onTitleChanged(fieldId);
        }
        if (localFieldId == 1) {
            return onHasItemsChanged(fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onOverflowChanged(fieldId);
    }

    private boolean onTitleChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onHasItemsChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onOverflowChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long longValue;
        Instrument clickListener;
        Boolean bool;
        Instrument listener;
        long localDirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes arriving during this pass set fresh
            // bits for the next pass instead of being lost.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubMenuItem item = this.item;
        String str = null;
        if ((15 & localDirtyFlags) != 0) {
            // Mask 13 is 1|4|8: the title is reloaded when its field, the item or everything
            // changed. Flags 2 skip this branch; flags 5 enter it.
            if ((localDirtyFlags & 13) != 0) {
                androidx.databinding.ObservableField<String> title = item != null ? item.getTitle() : null;
                updateRegistration(0, title);
                if (title != null) {
                    longValue = localDirtyFlags;
                    str = (String) title.get();
                } else {
                    longValue = localDirtyFlags;
                }
            } else {
                longValue = localDirtyFlags;
            }
            // Mask 14 (2|4|8) selects the has-items value; mask 12 below (4|8) selects the click
            // action, which has no observed field of its own.
            if ((14 & longValue) != 0) {
                androidx.databinding.ObservableField<Boolean> hasItemsFlag = item != null ? item.getHasItemsFlag() : null;
                updateRegistration(1, hasItemsFlag);
                if (hasItemsFlag != null) {
                    bool = (Boolean) hasItemsFlag.get();
                } else {
                    bool = null;
                }
            } else {
                bool = null;
            }
            if ((12 & longValue) != 0) {
                SubMenuItem.Instrument clickAction = item != null ? item.getOverflowItem() : null;
                if (clickAction != null) {
                    // bind points the cached adapter at the new action and returns it as the
                    // listener.
                    Instrument instrument = this.converter;
                    if (instrument == null) {
                        instrument = new Instrument();
                        this.converter = instrument;
                    }
                    clickListener = instrument.bind(clickAction);
                } else {
                    clickListener = null;
                }
            } else {
                clickListener = null;
            }
        } else {
            clickListener = null;
            bool = null;
            longValue = localDirtyFlags;
        }
        if ((14 & longValue) != 0) {
            listener = clickListener;
            common.BindingAdaptersKt.setVisibility(this.frameLayout, bool);
        } else {
            listener = clickListener;
        }
        if ((12 & longValue) != 0) {
            common.BindingAdaptersKt.setOnClick(this.frameLayout, listener);
        }
        if ((longValue & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, str);
        }
    }

    /**
     * Adapts a SubMenuItem.Instrument to ZeroArgFunction so it can serve as the click callback.
     */
    public static class Instrument implements ZeroArgFunction {
        private SubMenuItem.Instrument item;

        @Override
        public Object invoke() {
            return convert();
        }

        public Instrument bind(SubMenuItem.Instrument instrument) {
            this.item = instrument;
            // A null action yields a null listener, so convert is never reached with no target.
            if (instrument == null) {
                return null;
            }
            return this;
        }

        public Unit convert() {
            this.item.invoke();
            return null;
        }
    }
}
