package com.app.dream11.chat.viewmodels

import androidx.databinding.ObservableField

/**
 * The one-to-one chat window's toolbar (core.ChatToolbarBindingImpl): the other user's name, picture
 * and status line, the minimize and menu buttons, and the handler their taps go to.
 */
class ChatToolbarVM(
    title: String,
    pic: String,
    subtitle: String,
    isMinimizeVisible: Boolean,
    val handler: Handler,
    showMenu: Boolean
) {
    val chatTitle = ObservableField(title)
    val chatPic = ObservableField(pic)
    val subtitle = ObservableField(subtitle)
    val isMinimizeButtonVisible = ObservableField(isMinimizeVisible)
    val showMenuIcon = ObservableField(showMenu)

    /** A tap on the toolbar's title area. */
    val onClick: () -> Unit = { handler.onToolBarClick() }

    interface Handler {
        fun onBackClicked()
        fun onMenuItemClicked()
        fun onMinimizeClick()
        fun onToolBarClick()
    }
}
