package common

import com.garmeza.androidhelpers.adapters.BaseAdapter

/** Gives the adapter that shows one section of a sectioned list. */
interface BaseAdapterBindingCallback<S> {
    fun getAdapter(section: S): BaseAdapter
}
