package com.app.dream11.chat.viewmodels

/**
 * A chat card whose live data (a contest's or a match's state) is fetched while its view is on
 * screen: the view tells it when it is attached or detached.
 */
interface IDynamicChatCell {
    fun fetchDynamicData()
    fun isAttached(): Boolean
    fun onAttached()
    fun onDetached()
}
