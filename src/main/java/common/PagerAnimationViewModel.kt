package common

import com.app.dream11.ui.databinding.RxObservableField

/**
 * What a pager animation view shows: the image over its first page, the Lottie file in the app's
 * assets, the frames of each page, and whether it plays (isActive).
 */
class PagerAnimationViewModel(
    val overlayImage: Int,
    val pageChangeListener: PageChangeListener?,
    val lottieFileName: String,
    val pages: PagerAnimationController.PagerAnimationData
) {
    val isActive = RxObservableField(false)

    /** Told of each page the user comes to. */
    interface PageChangeListener {
        fun onPageSelected(page: Int)
    }
}
