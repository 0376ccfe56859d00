package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The app's RecyclerView: a screen's presenter follows its scrolling through a ScrollListener that
 * the layout binds.
 */
open class DreamRecyclerView : RecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    interface ScrollListener {
        /** After each scroll: the item count, the visible count, the first visible position and the deltas. */
        fun onRecyclerScrolled(itemCount: Int, visibleItemCount: Int, pastVisibleItems: Int, dy: Int, dx: Int)

        /** On each scroll-state change: the state, the vertical scroll offset and the last visible position. */
        fun onRecyclerScrollStateChanged(scrollState: Int, offset: Int, lastVisibleItem: Int)
    }

    interface RecyclerScrollListener : ScrollListener

    /** The chat window presenter's name for the scroll listener. */
    interface IRecyclerScrollHandler : ScrollListener

    companion object {
        /**
         * Positions come from a LinearLayoutManager; with another layout manager they are
         * RecyclerView.NO_POSITION.
         */
        @JvmStatic
        @BindingAdapter("scrollListener")
        fun setScrollListener(view: RecyclerView, listener: ScrollListener?) {
            view.clearOnScrollListeners()
            if (listener == null) {
                return
            }
            view.addOnScrollListener(object : OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val manager = recyclerView.layoutManager
                    val first = (manager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: NO_POSITION
                    listener.onRecyclerScrolled(manager?.itemCount ?: 0, manager?.childCount ?: 0, first, dy, dx)
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: NO_POSITION
                    listener.onRecyclerScrollStateChanged(newState, recyclerView.computeVerticalScrollOffset(), last)
                }
            })
        }
    }
}
