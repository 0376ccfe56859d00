package com.app.dream11.chat

import androidx.databinding.BaseObservable

/**
 * The image edit screen's page: the image, the message sent with it, the screen's title (null keeps the
 * layout's), the chat's connection, and whether a send has started. The image can be sent until a send
 * starts, and not while the connection is lost.
 */
class EditChatImageVM(val handler: ImageEditHandler) : BaseObservable() {
    var imagePath: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.imagePath)
        }

    var typedMessage: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.typedMessage)
        }

    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    var connectionStatus: ConnectionEvent? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.fileSendingEnabled)
        }

    var fileSendingStarted: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.fileSendingEnabled)
        }

    val fileSendingEnabled: Boolean
        get() = !fileSendingStarted && connectionStatus != ConnectionEvent.CONNECTION_ERROR
}
