package common

import com.app.dream11.chat.models.FullScreenImagePreviewData
import o.FullScreenImageViewModel

/**
 * The full-screen image's presenter: the image of the flow state the screen was opened with (the
 * extras of social.flowstates.FullImageFlowState, which JS's startFlow gives under the same keys),
 * its sender as the title, its time as the subtitle and the text sent with it as the caption.
 */
class ImagePresenter : Presenter<ImageViewModel>() {
    override fun initializeVM(): ImageViewModel {
        val state = flowState
        return FullScreenImageViewModel(
            FullScreenImagePreviewData(
                state?.getString("senderName"),
                state?.getString("timeStamp"),
                state?.getString("text"),
                state?.getString("imagePath")
            )
        )
    }
}
