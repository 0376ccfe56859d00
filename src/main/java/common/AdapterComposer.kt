package common

import com.garmeza.androidhelpers.adapters.BaseAdapter
import o.MergeAdapter

/**
 * The rows of an adapter with single rows put before them (a section's date header): the added
 * view models come first, in the order added, then the adapter's own rows.
 */
open class AdapterComposer(val childAdapter: BaseAdapter? = null) : MergeAdapter() {
    private var viewModels = 0

    init {
        childAdapter?.let { add(it) }
    }

    fun addViewModel(viewModel: BaseAdapter) {
        addAt(viewModel, viewModels++)
    }
}
