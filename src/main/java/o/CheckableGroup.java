/*
 * Keeps a group of checkable views, looked up by id, in step with a set of checked ids. bind
 * registers a view and installs a listener, so checks and unchecks made on the view flow into
 * selectView and deselectView. Those methods update the id set, set the view's checked state and
 * report whether anything changed, and only a change reaches the OnChangeListener. With
 * selectionActive true, selecting a view first deselects the one already checked, so at most one
 * id is held; with it false, many ids can be checked. forceSelection makes deselectView refuse to
 * uncheck the last checked view.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

public class CheckableGroup<T extends CheckableView<T>> {
    private boolean forceSelection;
    private OnChangeListener changeListener;
    private boolean selectionActive;
    private final java.util.Map<java.lang.Integer, T> viewsById = new HashMap();
    private final java.util.Set<java.lang.Integer> checkedIds = new HashSet();

    public interface OnChangeListener {
        void onChanged();
    }

    /**
     * Static bridge that lets the anonymous listener in bind reach the private deselectView.
     */
    static boolean deselect(CheckableGroup checkableGroup, CheckableView checkableView, boolean z) {
        return checkableGroup.deselectView(checkableView, z);
    }

    public void setSelectionActive(boolean z) {
        // Switching the mode either way clears every checked view, so no multi-selection carries
        // into single-selection mode.
        if (this.selectionActive != z) {
            this.selectionActive = z;
            clearSelection();
        }
    }

    public boolean isSelectionActive() {
        return this.selectionActive;
    }

    public void setForceSelection(boolean z) {
        this.forceSelection = z;
    }

    public void setOnChangeListener(OnChangeListener onChangeListener) {
        this.changeListener = onChangeListener;
    }

    public void bind(T t) {
        this.viewsById.put(Integer.valueOf(t.getId()), t);
        // A view that is already checked at bind time joins through selectView, which in
        // single-selection mode unchecks the previous view; no change notice is sent for it.
        if (t.isChecked()) {
            selectView(t);
        }
        // Example with selectionActive true: 5 is checked and the user checks 7; selectView(7)
        // finds 5 through getCheckedId, unchecks it, adds 7 and returns true, so one notice is
        // sent.
        t.setInternalOnCheckedChangeListener(new CheckableView.OnCheckedChangeListener<T>() {
            public void onViewChecked(T t2, boolean z) {
                if (z) {
                    if (!CheckableGroup.this.selectView(t2)) {
                        return;
                    }
                } else if (!CheckableGroup.deselect(CheckableGroup.this, t2, CheckableGroup.this.forceSelection)) {
                    return;
                }
                CheckableGroup.this.notifyChanged();
            }

            @Override // o.CheckableView.OnCheckedChangeListener
            public void onCheckedChanged(Object obj, boolean z) {
                onViewChecked((T) (CheckableView) obj, z);
            }
        });
    }

    /**
     * Drops the view without unchecking it or notifying; the listener is removed first, so later
     * toggles no longer reach the group.
     */
    public void unbind(T t) {
        t.setInternalOnCheckedChangeListener(null);
        this.viewsById.remove(Integer.valueOf(t.getId()));
        this.checkedIds.remove(Integer.valueOf(t.getId()));
    }

    public void selectById(int i) {
        T t = this.viewsById.get(Integer.valueOf(i));
        if (t == null) {
            return;
        }
        if (selectView(t)) {
            notifyChanged();
        }
    }

    public void clearSelection() {
        // Emptiness is read before deselecting, so a notice goes out only if something was
        // checked; force is passed as false, so the last view is cleared too.
        boolean zIsEmpty = this.checkedIds.isEmpty();
        Iterator<T> it = this.viewsById.values().iterator();
        while (it.hasNext()) {
            deselectView(it.next(), false);
        }
        if (zIsEmpty) {
            return;
        }
        notifyChanged();
    }

    public int getCheckedId() {
        // Gives -1 when single-selection mode is off, even if ids are checked.
        if (!this.selectionActive || this.checkedIds.isEmpty()) {
            return -1;
        }
        return this.checkedIds.iterator().next().intValue();
    }

    public java.util.Set<java.lang.Integer> getCheckedIds() {
        return new HashSet(this.checkedIds);
    }

    /**
     * Keeps only direct children that are CheckableView, in child order, so ids of bound views
     * outside this ViewGroup are left out.
     */
    public java.util.List<java.lang.Integer> findCheckedIds(ViewGroup viewGroup) {
        java.util.Set<java.lang.Integer> checkedIds = getCheckedIds();
        ArrayList<java.lang.Integer> arrayList = new ArrayList<>();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof CheckableView) && checkedIds.contains(java.lang.Integer.valueOf(childAt.getId()))) {
                arrayList.add(java.lang.Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    private boolean selectView(CheckableView<T> checkableView) {
        int id = checkableView.getId();
        if (this.checkedIds.contains(java.lang.Integer.valueOf(id))) {
            return false;
        }
        CheckableView<T> checkableView2 = this.viewsById.get(java.lang.Integer.valueOf(getCheckedId()));
        if (checkableView2 != null) {
            deselectView(checkableView2, false);
        }
        // The id is added before setChecked(true), so if the view reports the change back through
        // the listener, the nested selectView finds the id and returns false with no second
        // notice.
        boolean zAdd = this.checkedIds.add(java.lang.Integer.valueOf(id));
        if (!checkableView.isChecked()) {
            checkableView.setChecked(true);
        }
        return zAdd;
    }

    private boolean deselectView(CheckableView<T> checkableView, boolean z) {
        int id = checkableView.getId();
        if (!this.checkedIds.contains(java.lang.Integer.valueOf(id))) {
            return false;
        }
        // Forced mode keeps the last checked view checked by setting it back to checked and
        // reporting no change.
        if (z && this.checkedIds.size() == 1 && this.checkedIds.contains(java.lang.Integer.valueOf(id))) {
            checkableView.setChecked(true);
            return false;
        }
        // Removal comes before setChecked(false) for the same reason as in selectView: a
        // re-entrant uncheck finds no id and returns false.
        boolean zRemove = this.checkedIds.remove(java.lang.Integer.valueOf(id));
        if (checkableView.isChecked()) {
            checkableView.setChecked(false);
        }
        return zRemove;
    }

    /**
     * The listener receives no ids and has to ask for them through getCheckedIds.
     */
    private void notifyChanged() {
        OnChangeListener listener = this.changeListener;
        if (listener != null) {
            getCheckedIds();
            listener.onChanged();
        }
    }
}
