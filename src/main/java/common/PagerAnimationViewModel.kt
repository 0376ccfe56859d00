package common

import android.view.View
import com.app.dream11.ui.databinding.RxObservableField
import o.ViewPagerViewState

/**
 * What a pager animation view shows: the image over its first page (the layout's, shown when one is
 * named), the Lottie file in the app's assets, the frames of each page, and whether it plays
 * (isActive).
 */
class PagerAnimationViewModel(
    val overlayImage: Int,
    val pageChangeListener: PageChangeListener?,
    val lottieFileName: String,
    val pages: PagerAnimationController.PagerAnimationData
) : ViewPagerViewState {
    val isActive = RxObservableField(false)

    /** The chat list's name for isActive. */
    val animationActive: RxObservableField<Boolean> get() = isActive

    /** The image over the first page shows when the model names one. */
    override fun getVisibility(): Int = if (overlayImage != 0) View.VISIBLE else View.GONE

    /** Told of each page the user comes to. */
    interface PageChangeListener {
        fun onPageSelected(page: Int)
    }
}
