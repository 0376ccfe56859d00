/*
 * Holds an ItemAdapter in a final field, and toString prints it as Removed[adapter].
 */
package o;

final class RemovedItem {
    public final ItemAdapter adapter;

    public RemovedItem(ItemAdapter itemAdapter) {
        this.adapter = itemAdapter;
    }

    public String toString() {
        return "Removed[" + this.adapter + ']';
    }
}
