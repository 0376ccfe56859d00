/*
 * Holds the chat input bar's state: typed text, reply and URL previews, and the derived enable
 * flags for send, file and GIF actions. Every write to typedText goes through its setter, which
 * copies the text into typingTextField and passes the trimmed text to the handler. The combined
 * streams on typingTextField then recompute the send and GIF flags. The click lambdas forward to
 * chatInputBarHandler and do nothing while it is null.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.Observable
import o.EditTextKeyListener

class ChatWindowInputBarVM(
        private val shouldShowGifOption: Boolean,
        isConnectionEstablished: Observable<Boolean>,
        var chatInputBarHandler: IChatInputBarHandler? = null,
        val editTextKeyListener: EditTextKeyListener? = null
) : BaseObservable() {
    val currentUrlPreview = ObservableField<UrlPreviewVM?>()
    val currentReplyToMessage= RxObservableField<ReplyToMessageVM?>()

    val isFileSendingEnabled = RxObservableField(
        isConnectionEstablished.map { it }
    )

    val challengeCTATextVisibility = ObservableBoolean(true)

    @get:Bindable
    var typedText: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(85)

            // This mirror drives isMessageSendingEnabled and isGifEnabled; without it those flags
            // would not follow typing.
            typingTextField.set(field)
            chatInputBarHandler?.onUserMessageTyping(field.trim())
        }

    /**
     * Sends the trimmed text with the current URL preview. It then clears typedText through the
     * setter, which turns sending off again and reports "" to the handler.
     */
    val onSendButtonClicked: () -> Unit = {
        chatInputBarHandler?.onSendTextMessageRequested(typedText.trim(), currentUrlPreview.get()?.urlPreview)
        typedText = ""
    }

    val onAddImageClicked: () -> Unit? = { chatInputBarHandler?.onAddImageClick() }
    val onAddGifClicked: () -> Unit? = { chatInputBarHandler?.onAddGIFClick() }
    val onCreateContestClicked: () -> Unit? = { chatInputBarHandler?.onCreateContestClick() }

    /**
     * Starts as "" because typedText's initializer sets the backing field without running the
     * setter.
     */
    private val typingTextField: RxObservableField<String> = RxObservableField(typedText)

    /**
     * Connected with text "  " gives isNotBlank false, so sending stays disabled.
     */
    val isMessageSendingEnabled = RxObservableField(Observable.combineLatest(
        isConnectionEstablished,
        typingTextField.asObservable()
    ) { connectionEstablished, currentTypedText ->
        connectionEstablished && currentTypedText.isNotBlank()
    })

    val isInputReplyPreviewVisible = RxObservableField(false)

    /**
     * Uses isEmpty, not isNotBlank, so whitespace-only text hides the GIF option. It also needs no
     * reply preview, a connection and the shouldShowGifOption flag.
     */
    val isGifEnabled = RxObservableField(Observable.combineLatest(typingTextField.asObservable(), isInputReplyPreviewVisible.asObservable(), isConnectionEstablished) { value, isInputReplyPreviewVisible, isConnectionEstablished ->
        value.isEmpty()
                && !isInputReplyPreviewVisible
                && isConnectionEstablished
                && shouldShowGifOption
    })

    /**
     * Clearing the preview flag lets isGifEnabled turn true again when the text is empty and a
     * connection is up.
     */
    fun resetReplyMessage() {
        currentReplyToMessage.set(null)
        isInputReplyPreviewVisible.set(false)
    }

    fun onMessageTextFocusChanged(hasFocus: Boolean) {
        // The CTA text shows only when the field is unfocused and fully empty; whitespace counts
        // as text.
        challengeCTATextVisibility.set(!hasFocus && typedText.isEmpty())
    }

}
