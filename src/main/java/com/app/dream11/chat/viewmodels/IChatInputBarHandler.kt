package com.app.dream11.chat.viewmodels

import o.LinkPreview

/** What the chat window's input bar (ChatWindowInputBarVM) hands on to the window's presenter. */
interface IChatInputBarHandler {
    /** The text typed so far, trimmed, on every change. */
    fun onUserMessageTyping(message: CharSequence)

    /** Send: the trimmed text and the preview of the link it holds, if one was fetched. */
    fun onSendTextMessageRequested(message: String, linkPreview: LinkPreview?)

    fun onAddImageClick()

    fun onAddGIFClick()

    fun onCreateContestClick()
}
