/*
 * Shows a BaseAdapter through a PaginatedAdapter, with an optional footer adapter built from a
 * PaginationVM. When pagination is enabled, the PaginatedAdapter's load-more callback goes through
 * one fixed listener to whatever PaginationListener the caller set, and disabling pagination
 * removes that callback. setPaginatedAdapter has to run before the threshold and enable setters,
 * which act on the current PaginatedAdapter and do nothing while it is null. Data binding can set
 * the enable flag and the listener through the enablePagination and paginationListener attributes.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import com.app.dream11.chat.ui.PaginationFooterAdapter
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter
import o.PaginatedAdapter

class PaginationRecyclerView : DreamRecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    private var paginationListener: PaginationListener? = null
    /**
     * One instance is reused across enable and disable, and it reads paginationListener at call
     * time, not when it is attached.
     */
    private val loadMoreListener: PaginatedAdapter.LoadMoreListener =
        PaginatedAdapter.LoadMoreListener { requestNextPage() }
    private var paginatedAdapter: PaginatedAdapter? = null

    interface PaginationListener {
        fun onRequestNextPage()
    }

    /** The chat list's name for a PaginationListener. */
    interface NextPageListener : PaginationListener

    /** The reactions sheet's pages' name for a PaginationListener. */
    interface OnPageRequestListener : PaginationListener

    /**
     * A new or null listener takes effect at the next load-more without re-enabling pagination.
     */
    fun setPaginationRecyclerViewListener(paginationListener: PaginationListener?) {
        this.paginationListener = paginationListener
    }

    /**
     * Threshold and enable settings applied to an earlier PaginatedAdapter are not applied to this
     * new one, so call those setters again after this.
     */
    fun setPaginatedAdapter(baseAdapter: BaseAdapter, paginationVM: PaginationVM? = null) {
        paginatedAdapter = if (paginationVM != null) {
            // With a PaginationVM, the footer adapter is passed as the PaginatedAdapter's second
            // adapter.
            PaginatedAdapter(baseAdapter, PaginationFooterAdapter(paginationVM) as BaseAdapter)
        } else {
            PaginatedAdapter(baseAdapter)
        }
        adapter = paginatedAdapter
    }

    fun setPaginationThreshold(threshold: Int) {
        paginatedAdapter?.setThreshold(threshold)
    }

    /**
     * Both branches also set isEnabled, so the listener and the flag change together; a null
     * paginatedAdapter makes the whole call a no-op.
     */
    fun setPaginationEnabled(enable: Boolean) {
        if (enable) {
            paginatedAdapter?.setLoadMoreListener(loadMoreListener)
        } else {
            paginatedAdapter?.setLoadMoreListener(null)
        }
        paginatedAdapter?.isEnabled = enable
    }

    private fun requestNextPage() {
        paginationListener?.onRequestNextPage()
    }

    object BindingAdapters {

        @JvmStatic
        @BindingAdapter("enablePagination")
        fun bindEnabled(
            view: PaginationRecyclerView?,
            isEnabled: Boolean,
        ) {
            // A null view is ignored.
            view?.setPaginationEnabled(isEnabled)
        }

        @JvmStatic
        @BindingAdapter("paginationListener")
        fun bindListener(
            view: PaginationRecyclerView?,
            action: PaginationListener?,
        ) {
            // A null view is ignored; a null action clears the listener.
            view?.setPaginationRecyclerViewListener(action)
        }
    }

    /**
     * These entries delegate to BindingAdapters, so both binding routes end in the same setters.
     */
    companion object {
        @JvmStatic
        @BindingAdapter("enablePagination")
        fun setPagination(
            view: PaginationRecyclerView?,
            isEnabled: Boolean,
        ) {
            BindingAdapters.bindEnabled(view, isEnabled)
        }

        @JvmStatic
        @BindingAdapter("paginationListener")
        fun setPaginationListener(
            view: PaginationRecyclerView?,
            action: PaginationListener?,
        ) {
            BindingAdapters.bindListener(view, action)
        }
    }
}
