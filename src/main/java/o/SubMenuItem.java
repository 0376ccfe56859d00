package o;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

/**
 * The item of a sub-menu row, which o.SubMenuItemBindingBase and o.SubMenuWrapperBindingImpl bind: its title, whether it
 * has items below it, and the action of its overflow button.
 */
public interface SubMenuItem extends Observable {
    ObservableField<String> getTitle();

    ObservableField<Boolean> getHasItemsFlag();

    Instrument getOverflowItem();

    /** The overflow button's action. */
    interface Instrument {
        Object invoke();
    }
}
