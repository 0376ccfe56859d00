/*
 * Shows a list as one concatenated adapter, with one sub-adapter per item, each obtained from
 * bindingAdapterCallback. If the list is an ObservableList, a change callback applies inserts,
 * removals, moves and changes to the sub-adapters at the same indices. setItems moves that
 * callback from the old list to the new one, and attaching or detaching a RecyclerView registers
 * or unregisters it. A separate nested adapter, filled through addAdapter, is added as a
 * sub-adapter when the callbacks see an empty or null list and removed when they don't.
 */
package common

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter
import java.lang.ref.WeakReference

public class BindingRecyclerViewListAdapter<T>(private val bindingAdapterCallback: BindingAdapterCallback<T>) : ConcatAdapter() {

    private var items: List<T>? = null
    /**
     * A single instance, so the object removed from a list is the same one that was added to it.
     */
    private val listCallback = BindingRecyclerViewListAdapter.Callbacks.ObservableListCallback(this, bindingAdapterCallback)
    private val emptyAdapter = ConcatAdapter()
    /**
     * Non-null while attached; it decides whether attach and detach register or unregister the
     * callback.
     */
    private var attachedRecyclerView: RecyclerView? = null

    public fun setItems(newItems: List<T>?) {
        // The comparison uses equals, so a different list with equal contents is ignored, and the
        // old list and its callback stay in place.
        if (this.items != newItems) {
            val oldItems = this.items
            (oldItems as? ObservableList<T>)?.`removeOnListChangedCallback`(listCallback)
            this.items = newItems
            this.clearAdapters()
            val currentItems = this.items
            (currentItems as? ObservableList<T>)?.`addOnListChangedCallback`(listCallback)
            this.items?.forEach {
                addSubAdapter(bindingAdapterCallback.getAdapter(it))
            }
        }
    }
    public fun addAdapter(baseAdapter: BaseAdapter) {
        emptyAdapter.addSubAdapter(baseAdapter)
    }

    private fun addEmptyAdapter() {
        this.addSubAdapter(emptyAdapter)
    }

    public fun setEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            addEmptyAdapter()
        } else {
            removeEmptyAdapter()
        }
    }

    private fun removeEmptyAdapter() {
        this.removeSubAdapter(emptyAdapter)
    }

    override fun onAttachedToRecyclerView(masterRecyclerView: RecyclerView) {
        if (attachedRecyclerView == null) {
            val items = this.items
            (items as? ObservableList<T>)?.`addOnListChangedCallback`(listCallback)
        }
        attachedRecyclerView = masterRecyclerView
    }

    override fun onDetachedFromRecyclerView(masterRecyclerView: RecyclerView) {
        if (attachedRecyclerView != null) {
            val items = this.items
            (items as? ObservableList<T>)?.`removeOnListChangedCallback`(listCallback)
        }
        attachedRecyclerView = null
    }

    public class Callbacks {

        internal class ObservableListCallback<T>(
            adapter: BindingRecyclerViewListAdapter<T>,
            private val bindingAdapterCallback: BindingAdapterCallback<T>

        ) : ObservableList.OnListChangedCallback<ObservableList<T>>() {
            /**
             * Held weakly so the observed list, which keeps its callbacks, doesn't keep the
             * adapter reachable; each handler stops once the adapter is gone.
             */
            private val adapterRef: WeakReference<BindingRecyclerViewListAdapter<T>> = WeakReference(adapter)

            override fun onChanged(list: ObservableList<T>?) {
                val adapter = adapterRef.get() ?: return
                AdapterHooks.onListChanged()
                adapter.clearAdapters()
                list?.forEach {
                    adapter.addSubAdapter(bindingAdapterCallback.getAdapter(it))
                }
                // A null list counts as empty, so the nested adapter is shown.
                adapter.`setEmpty`(list?.isEmpty() ?: true)
            }

            /**
             * Each removal at index i shifts the next sub-adapter into i, so removing at i i1
             * times clears the whole range. For example, i=2 and i1=3 removes the entries that
             * started at 2, 3 and 4.
             */
            override fun onItemRangeRemoved(list: ObservableList<T>?, i: Int, i1: Int) {
                val adapter = adapterRef.get() ?: return
                AdapterHooks.onListChanged()
                (0 until i1).forEach { _ ->
                    adapter.removeSubAdapterAt(i)
                }
                adapter.notifyItemRangeChanged(i, adapter.`getCount`())
                adapter.`setEmpty`(list?.isEmpty() ?: true)
            }

            override fun onItemRangeMoved(list: ObservableList<T>?, i: Int, i1: Int, i2: Int) {
                val adapter = adapterRef.get() ?: return
                AdapterHooks.onListChanged()
                list?.let {
                    // Worked trace: i=1, i1=4, i2=2 takes from position 1 both times and adds at
                    // 4, then 5; i=4, i1=1, i2=2 takes from 4, then 5, and adds at 1, then 2.
                    var from = i
                    var to = i1
                    // Moving later, each removal shifts the rest of the moved range down to position i;
                    // moving earlier, each insertion pushes the rest of the range up by one.
                    for (index in i until i + i2) {
                        val subAdapter = adapter.`getSubAdapterAndDecodedPosition`(from).adapter
                        adapter.removeSubAdapterAt(from)
                        adapter.`addAt`(subAdapter, to)
                        if (to < from) from++
                        to++
                    }
                    adapter.`setEmpty`(it.isEmpty())
                }
            }

            override fun onItemRangeInserted(list: ObservableList<T>?, i: Int, i1: Int) {
                // Unlike the removal and move handlers, this hook runs even after the adapter has
                // been collected.
                AdapterHooks.onListChanged()
                val adapter = adapterRef.get() ?: return
                list?.let {
                    // The loop variable shadows i, so each new item's sub-adapter goes in at that
                    // item's own list index; i=3, i1=2 inserts at 3 and 4.
                    for (i in i until i + i1) {
                        adapter.`addAt`(bindingAdapterCallback.getAdapter(it[i]), i)
                    }
                    adapter.`setEmpty`(it.isEmpty())
                }
            }

            override fun onItemRangeChanged(list: ObservableList<T>?, i: Int, i1: Int) {
                AdapterHooks.onListChanged()
                val adapter = adapterRef.get() ?: return
                list?.let {
                    // Each changed item gets a newly fetched sub-adapter, swapped in at the same
                    // index, so later positions don't shift.
                    for (i in i until i + i1) {
                        val subAdapter = bindingAdapterCallback.getAdapter(it[i])
                        adapter.removeSubAdapterAt(i)
                        adapter.`addAt`(subAdapter, i)
                    }
                    adapter.`setEmpty`(it.isEmpty())
                }
            }
        }
    }
}
