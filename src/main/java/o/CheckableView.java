package o;

import android.widget.Checkable;

/**
 * A checkable view of a CheckableGroup: its id, and a listener the group sets to hear of checks.
 */
public interface CheckableView<T extends CheckableView<T>> extends Checkable {
    int getId();

    void setInternalOnCheckedChangeListener(OnCheckedChangeListener<T> listener);

    interface OnCheckedChangeListener<C> {
        void onCheckedChanged(Object view, boolean checked);
    }
}
