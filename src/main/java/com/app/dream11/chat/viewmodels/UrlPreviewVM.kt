package com.app.dream11.chat.viewmodels

import android.view.MotionEvent
import o.LinkPreview

/**
 * The preview card of a link in a chat message or in the input bar: what the linked page gives
 * (title, description, image, host). Taps on the card go to the listener; the input bar's preview
 * has none.
 */
class UrlPreviewVM(val urlPreview: LinkPreview, private val listener: URLPreviewClickListener?) {

    val title: String? get() = urlPreview.title
    val description: String? get() = urlPreview.description
    val image: String? get() = urlPreview.imageUrl
    val host: String? get() = urlPreview.host
    val url: String get() = urlPreview.url

    val viewLongPressListener: IMessageViewTouchListener = object : IMessageViewTouchListener {
        override fun onMessageSingleClicked(event: MotionEvent) {
            listener?.onUrlPreviewClicked(url, this@UrlPreviewVM)
        }

        override fun onMessageDoubleTapped(event: MotionEvent) {
            listener?.onUrlPreviewDoubleTapped(event)
        }

        override fun onMessageLongPressed(event: MotionEvent) {
            listener?.onUrlPreviewLongClick(event)
        }
    }

    interface URLPreviewClickListener {
        fun onUrlPreviewClicked(url: String, urlPreviewVM: UrlPreviewVM)
        fun onUrlPreviewDoubleTapped(motionEvent: MotionEvent)
        fun onUrlPreviewLongClick(motionEvent: MotionEvent)
    }
}
