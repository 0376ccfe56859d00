/*
 * Backs the screen that previews an image before it is sent in chat. initializeVM fills the view
 * model from a CropShareImageFlowState and starts listening for connection changes. The click
 * handlers post ImageEditEvent codes to the view. Sending marks the upload as started, posts SEND,
 * then compresses the image off the main thread and posts COMPRESSED_IMAGE with the path to
 * upload.
 */
package com.app.dream11.chat

import com.app.dream11.chat.chatflowstates.CropShareImageFlowState
import com.app.dream11.chat.interfaces.IChatFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import o.BasePresenter
import o.ImageEditEvent

class EditImageChatPresenter(private val chatFeature: IChatFeature) : BasePresenter<EditChatImageVM>(), ImageEditHandler {

    override fun initializeVM(): EditChatImageVM {
        val vm = EditChatImageVM(this)
        vm.apply {
            imagePath = getImagePathFromFlowState()
            typedMessage = getMessageFromFlowState()
            // A null title leaves the view model's own title unchanged.
            getTitleFromFlowState()?.run { this@apply.title = this }
            subscribeForConnectionEvents(this)
        }
        return vm
    }

    /**
     * Returns an empty string when the flow state is not a CropShareImageFlowState or holds no
     * path, and getMessageFromFlowState follows the same rule.
     */
    fun getImagePathFromFlowState(): String {
        val state = flowState
        if (state is CropShareImageFlowState) {
            return state.imagePath ?: ""
        }
        return ""
    }

    fun getMessageFromFlowState(): String {
        val state = flowState
        if (state is CropShareImageFlowState) {
            return state.message ?: ""
        }
        return ""
    }

    fun getTitleFromFlowState(): String? {
        val state = flowState
        if (state is CropShareImageFlowState) {
            return state.screenTitle
        }
        return null
    }

    /**
     * A stream error is reported once as CONNECTION_ERROR, after which the stream ends. The
     * subscription lives in compositeDisposable with the presenter's other work.
     */
    fun subscribeForConnectionEvents(vm: EditChatImageVM) =
        compositeDisposable.add(chatFeature.subscribeNetworkConnectionEventHandler().subscribe(
                { setConnectionEventToVM(vm, it) },
                { setConnectionEventToVM(vm, ConnectionEvent.CONNECTION_ERROR) }))

    fun setConnectionEventToVM(vm: EditChatImageVM, connectionEvent: ConnectionEvent) {
        vm.connectionStatus = connectionEvent
    }

    /**
     * SEND is posted before compression starts, so the view always sees SEND before the
     * COMPRESSED_IMAGE that compressImage posts later.
     */
    override fun onSendClick() {
        pageVM.fileSendingStarted = true
        postViewEvent(ImageEditEvent(SEND, null))
        compressImage(pageVM.imagePath)
    }

    override fun onCancelClick() {
        postViewEvent(ImageEditEvent(CANCEL, null))
    }

    override fun onRotateClick() {
        postViewEvent(ImageEditEvent(ROTATE, null))
    }

    /**
     * Compresses on the io scheduler with both sides capped at CHAT_IMAGE_MAX_SIZE (1080) and
     * shows the progress bar on subscribe. On failure the original filePath is posted instead, so
     * a send still gets a path.
     */
    fun compressImage(filePath: String) = compositeDisposable.add(
        chatFeature.compressImage(filePath, CHAT_IMAGE_MAX_SIZE,CHAT_IMAGE_MAX_SIZE)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { showHideProgressBar(true) }
            .subscribe({ onImageCompressed(it.absolutePath) }, { onImageCompressed(filePath) }))

    fun onImageCompressed(compressedImagePath: String) {
        showHideProgressBar(false)
        postViewEvent(ImageEditEvent(COMPRESSED_IMAGE, compressedImagePath))
    }

    fun getPresenterDisposable(): CompositeDisposable = compositeDisposable

    fun setImagePath(imagePath: String) {
        pageVM.imagePath = imagePath
    }

    fun getImagePath(): String {
        return pageVM.imagePath
    }

    /**
     * Event codes carried by ImageEditEvent for the view to switch on.
     */
    companion object {
        const val CANCEL = 0x01
        const val ROTATE = 0x02
        const val SEND = 0x03
        const val COMPRESSED_IMAGE = 0x04
        const val CHAT_IMAGE_MAX_SIZE = 1080
    }
}
