/*
 * Base RecyclerView adapter that keeps a list of files and a separate list of the selected ones.
 * The constructor preselects every item whose path appears in the given path list; later calls
 * toggle, clear or select items, and getSelectedPaths turns the selection back into paths.
 * Membership tests rely on the files' equals through List.contains and remove.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import droidninja.filepicker.models.BaseFile;

import java.util.ArrayList;
import java.util.List;

public abstract class FileSelectionAdapter<VH extends RecyclerView.ViewHolder, T extends BaseFile> extends RecyclerView.Adapter<VH> {
    private List<T> items;
    protected List<T> selectedItems;

    public FileSelectionAdapter(List<T> list, List<String> list2) {
        this.items = list;
        this.selectedItems = new ArrayList();
        // Must run after items is assigned, since the matching loops over it.
        selectByPaths(list2);
    }

    private void selectByPaths(List<String> list) {
        // A null list selects nothing; an item is added once per matching entry, so a path listed
        // twice selects that item twice.
        if (list != null) {
            for (int i = 0; i < this.items.size(); i++) {
                for (int i2 = 0; i2 < list.size(); i2++) {
                    if (this.items.get(i).getPath().equals(list.get(i2))) {
                        this.selectedItems.add(this.items.get(i));
                    }
                }
            }
        }
    }

    public boolean isSelected(T t) {
        return this.selectedItems.contains(t);
    }

    /**
     * Unlike clearSelection and selectAll, this does not call notifyDataSetChanged, so refreshing
     * the row is left to the caller.
     */
    public void toggleSelection(T t) {
        if (this.selectedItems.contains(t)) {
            this.selectedItems.remove(t);
        } else {
            this.selectedItems.add(t);
        }
    }

    public void clearSelection() {
        this.selectedItems.clear();
        notifyDataSetChanged();
    }

    public void selectAll() {
        this.selectedItems.clear();
        this.selectedItems.addAll(this.items);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return this.selectedItems.size();
    }

    public void setItems(List<T> list) {
        // Replaces the items without touching the selection or notifying, so selected entries may
        // refer to files that are no longer listed.
        this.items = list;
    }

    public List<T> getItems() {
        return this.items;
    }

    public ArrayList<String> getSelectedPaths() {
        ArrayList<String> arrayList = new ArrayList<>();
        // Paths come out in selection order, not item order.
        for (int i = 0; i < this.selectedItems.size(); i++) {
            arrayList.add(this.selectedItems.get(i).getPath());
        }
        return arrayList;
    }
}
