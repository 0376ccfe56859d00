package com.app.dream11.chat.dynamiccard

import com.app.dream11.chat.viewmodels.IDynamicChatCell
import com.app.dream11.ui.databinding.RxObservableField

/**
 * The base of a chat card with live data (the team share card): the data is fetched through
 * fetchDataOp when the card's view is attached, unless a fetch is running or one has succeeded.
 */
abstract class DynamicChatCardVm(private val fetchDataOp: (DynamicChatCardVm) -> Unit) : IDynamicChatCell {
    val dynamicDataLoading = RxObservableField(false)
    val dataLoaded = RxObservableField(false)
    private var attached = false

    fun setDynamicDataLoading(loading: Boolean) {
        dynamicDataLoading.set(loading)
    }

    fun setDataLoaded(loaded: Boolean) {
        dataLoaded.set(loaded)
    }

    /** The card's view tells the card when it is attached (true) or detached (false). */
    val onDynamicCardAttachedListener: (Boolean) -> Unit = { isAttached ->
        if (isAttached) {
            onAttached()
            fetchDynamicData()
        } else {
            onDetached()
        }
    }

    override fun fetchDynamicData() {
        if (dynamicDataLoading.get() == true || dataLoaded.get() == true) return
        fetchDataOp(this)
    }

    override fun isAttached(): Boolean = attached

    override fun onAttached() {
        attached = true
    }

    override fun onDetached() {
        attached = false
    }
}
