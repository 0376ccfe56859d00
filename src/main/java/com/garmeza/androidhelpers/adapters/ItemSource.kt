package com.garmeza.androidhelpers.adapters

/** An adapter whose rows are the items of a list: the item a row shows. */
interface ItemSource<T> {
    fun getItem(position: Int): T
}

/** The list of sections (the chat window's days) under the adapters' own name. */
typealias MultiListAdapter = common.SectionedAdapter<*>

/** One section: its header row, then its children's rows. */
typealias HeaderFooterWithChildrenAdapter = common.AdapterComposer
