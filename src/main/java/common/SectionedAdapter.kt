package common

import androidx.databinding.ObservableList
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * A list in sections (the chat window's days): each section is shown by the adapter the callback
 * gives for it, in the sections' order, and the list follows the sections as they are added or
 * taken out. The view models added (the window's empty state) come before the sections.
 */
class SectionedAdapter<S>(private val callback: BaseAdapterBindingCallback<S>) : AdapterComposer() {
    private val sectionAdapters = LinkedHashMap<S, BaseAdapter>()
    private var sections: ObservableList<S>? = null
    private var scrolling = false

    private val sectionsChanged = object : ObservableList.OnListChangedCallback<ObservableList<S>>() {
        override fun onChanged(sender: ObservableList<S>) = sync()
        override fun onItemRangeChanged(sender: ObservableList<S>, positionStart: Int, itemCount: Int) = sync()
        override fun onItemRangeInserted(sender: ObservableList<S>, positionStart: Int, itemCount: Int) = sync()
        override fun onItemRangeMoved(sender: ObservableList<S>, fromPosition: Int, toPosition: Int, itemCount: Int) = sync()
        override fun onItemRangeRemoved(sender: ObservableList<S>, positionStart: Int, itemCount: Int) = sync()
    }

    /** Shows [list]'s sections, and follows it from now on. */
    @Suppress("UNCHECKED_CAST")
    fun pushAll(list: List<S>) {
        sections?.removeOnListChangedCallback(sectionsChanged)
        sections = (list as? ObservableList<S>)?.also { it.addOnListChangedCallback(sectionsChanged) }
        sync(list)
    }

    /** Whether the list is being scrolled; the rows are drawn anew when a scroll ends. */
    fun setScrolling(scrolling: Boolean) {
        val wasScrolling = this.scrolling
        this.scrolling = scrolling
        if (wasScrolling && !scrolling) notifyDataSetChanged()
    }

    private fun sync(list: List<S> = sections ?: emptyList()) {
        val gone = sectionAdapters.keys - list.toSet()
        gone.forEach { sectionAdapters.remove(it)?.let { adapter -> remove(adapter) } }
        list.forEach { section ->
            if (!sectionAdapters.containsKey(section)) {
                val adapter = callback.getAdapter(section)
                sectionAdapters[section] = adapter
                add(adapter)
            }
        }
        reorder(list)
    }

    private fun reorder(list: List<S>) {
        val ordered = list.mapNotNull { sectionAdapters[it] }
        ordered.forEach { remove(it) }
        ordered.forEach { add(it) }
    }
}
