/*
 * Ties a Lottie animation's progress to a ViewPager, giving each page transition a slice of
 * progress made of a move part followed by an animation part. Scroll callbacks set progress
 * directly while the user drags, and once the pager settles a ValueAnimator carries progress to
 * the selected page's slice. An optional overlay image fades and slides out while leaving the
 * first page. Auto-scroll posts runnables on the pager that fake-drag it one page forward. start()
 * attaches the listener and schedules scrolling, and release() removes the callbacks, the listener
 * and the animators.
 */
package common

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import o.AppUtils as ScreenUtils
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import kotlin.math.roundToLong

/**
 * Drives a Lottie animation from the scroll position of a [ViewPager] and optionally
 * auto-scrolls the pager through its pages.
 */
@Suppress("unused", "MemberVisibilityCanPrivate")
class PagerAnimationController(
    val animationView: LottieAnimationView,
    val viewPager: ViewPager,
    val overlayView: ImageView?,
    val pageListener: PagerAnimationListener,
    val animationData: PagerAnimationData
) {

    interface PagerAnimationListener {
        fun onPageChanged(page: Int)
    }

    /**
     * Frame counts act as relative weights, since only their proportion of the total distance is
     * used; autoScrollDelay and autoPlayDuration are milliseconds.
     */
    data class PagerAnimationData(
        val moveFrames: Float,
        val animFrames: Float,
        val pageCount: Int,
        val autoScrollDelay: Long = 5000L,
        val autoPlayDuration: Long = 750L,
        val shouldAnimAutoScroll: Boolean = true
    )

    class PagerAnimationAdapter(
        private val context: Context,
        private val pageCount: Int
    ) : PagerAdapter() {
        override fun getCount() = pageCount
        /**
         * instantiateItem returns the inflated view itself as the page key, so an identity check
         * is enough.
         */
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            val inflater = LayoutInflater.from(context)
            val layout = inflater.inflate(R.layout.pager_item, collection, false)
            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }
    }

    private val pageCount = animationData.pageCount
    private val pageSpacing = 0f
    /**
     * With pageSpacing at 0 this is (pageCount - 1) * (moveFrames + animFrames); for example, 3
     * pages with 30 move frames and 70 animation frames give 200, so moveFramesRatio is 0.15 and
     * animFramesRatio is 0.35.
     */
    private val totalDistance = pageCount * pageSpacing + (pageCount - 1) * (animationData.moveFrames + animationData.animFrames)
    private val spacingRatio = pageSpacing / totalDistance
    val moveFramesRatio = animationData.moveFrames / totalDistance
    val animFramesRatio = animationData.animFrames / totalDistance

    val autoPlayDuration = animationData.autoPlayDuration
    /**
     * Milliseconds per animation frame, e.g. 750 / 70, about 10.7 ms, with the numbers above.
     */
    private val durationRatio = autoPlayDuration.toFloat() / (animationData.animFrames + pageSpacing)
    private val scrollDuration = 500L
    val autoScrollDelay = animationData.autoScrollDelay
    /**
     * Advances only while a later page exists, so auto-scroll stops on the last page.
     */
    val autoScrollRunnable = Runnable {
        if (viewPager.currentItem < pageCount - 1) {
            fakeDragTo(true)
        }
    }
    /**
     * Full screen width, used to slide the overlay off to the left.
     */
    val pageWidth = ScreenUtils.getScreenWidth(viewPager.context)
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
            // Once the pager settles, progress animates from its current value to the start of the
            // selected page's slice; any other state cancels that animator so the drag drives
            // progress directly.
            if (ViewPager.SCROLL_STATE_IDLE == state) {
                val toProgress: Float = getPageOffset(viewPager.currentItem)
                animateProgress(animationView.progress, toProgress)
            } else {
                pageAnimator?.cancel()
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            var baseProgress = 0f
            var contentOffset = false
            // Progress follows the move part linearly, so position 0 at offset 0.4 gives 0.06; if
            // the view is already past that, the animation part is added too (0.06 + 0.14 = 0.2),
            // so progress isn't pulled back.
            if (positionOffset > 0f) {
                baseProgress = getPageOffset(position) + (positionOffset * moveFramesRatio)
                if (animationView.progress > baseProgress) {
                    baseProgress += positionOffset * animFramesRatio
                    contentOffset = true
                }
                animationView.progress = baseProgress
            }
            overlayView?.run {
                // Away from the first page the overlay stays hidden and parked one screen to the
                // left.
                if (position > 0) {
                    alpha = 0f
                    translationX = -pageWidth
                } else {
                    // Once the animation part has started, fade by progress instead of by page offset
                    var alphaRatio: Float = if (contentOffset) {
                        // Capped at 1, so a progress of 0.2 against a 0.15 move ratio leaves the
                        // overlay fully faded.
                        if (baseProgress > moveFramesRatio) 1f else baseProgress / moveFramesRatio
                    } else {
                        positionOffset
                    }
                    alpha = 1f - alphaRatio
                    translationX = -pageWidth * alphaRatio
                }
            }
        }

        override fun onPageSelected(position: Int) {
            pageListener.onPageChanged(position)
            // Removing before posting keeps only one auto-scroll pending; the delay adds
            // autoPlayDuration, 5750 ms by default, so the page animation can finish first.
            viewPager.removeCallbacks(autoScrollRunnable)
            if (animationData.shouldAnimAutoScroll) {
                viewPager.postDelayed(autoScrollRunnable, autoScrollDelay + autoPlayDuration)
            }
        }
    }

    init {
        // Lottie resolves the image assets referenced by the composition under this assets folder.
        animationView.imageAssetsFolder = "images"
        viewPager.adapter = PagerAnimationAdapter(viewPager.context, pageCount)
    }

    /**
     * Start of a page's progress slice; with spacing 0 it is position * (moveFramesRatio +
     * animFramesRatio), e.g. 0.5 for page 1 of 3.
     */
    fun getPageOffset(position: Int): Float = position * (moveFramesRatio + animFramesRatio) + spacingRatio * (position + 1)

    private var pageAnimator: ValueAnimator? = null
    private var autoScrollAnimator: ValueAnimator? = null

    fun animateProgress(fromProgress: Float, toProgress: Float) {
        // Starts from whichever is further along, the requested start or the current progress, so
        // the animation doesn't restart behind where the view already is.
        var correctProgress = fromProgress
        if (fromProgress < animationView.progress) {
            correctProgress = animationView.progress
        }

        pageAnimator?.cancel()
        pageAnimator = ValueAnimator.ofFloat(correctProgress, toProgress).setDuration(calcDuration(fromProgress, toProgress))
        pageAnimator?.addUpdateListener(createUpdateListener())
        pageAnimator?.start()
    }

    private fun calcDuration(fromProgress: Float, toProgress: Float): Long {
        val delta = if (fromProgress > toProgress) {
            fromProgress - toProgress
        } else {
            toProgress - fromProgress
        }
        // The progress delta is turned back into frames and then into milliseconds, so going from
        // 0 to 0.5 is 100 frames, about 1071 ms.
        return (delta * totalDistance * durationRatio).roundToLong()
    }

    private fun createUpdateListener(): ValueAnimator.AnimatorUpdateListener {
        return ValueAnimator.AnimatorUpdateListener {
            animationView.progress = it.animatedValue as Float
        }
    }

    // Simulates a swipe by fake-dragging the pager across its visible width
    private fun fakeDragTo(forward: Boolean) {
        autoScrollAnimator?.cancel()
        // The drag distance is the pager width minus the padding on the side the drag moves
        // toward.
        val width = viewPager.width - if (forward) viewPager.paddingLeft else viewPager.paddingRight
        autoScrollAnimator = ValueAnimator.ofInt(0, width)
        autoScrollAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Ending the fake drag on end or cancel lets the pager settle on a page; failures
                // are logged instead of thrown.
                if (viewPager.isFakeDragging) {
                    try {
                        viewPager.endFakeDrag()
                    } catch (e: Exception) {
                        ErrorLogger(this@PagerAnimationController).logError(e)
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                if (viewPager.isFakeDragging) {
                    try {
                        viewPager.endFakeDrag()
                    } catch (e: Exception) {
                        ErrorLogger(this@PagerAnimationController).logError(e)
                    }
                }
            }

            override fun onAnimationStart(animation: Animator) {}
        })
        autoScrollAnimator?.interpolator = AccelerateInterpolator()
        autoScrollAnimator?.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

            private var previousValue = 0

            override fun onAnimationUpdate(animation: ValueAnimator) {
                val currentValue = (animation.animatedValue as Int)
                // The animator yields cumulative pixels, so only the step since the last frame is
                // dragged; forward drags use negative values to pull content left toward the next
                // page.
                val currentPxToDrag = (currentValue - previousValue).toFloat()
                previousValue = currentValue
                try {
                    viewPager.fakeDragBy(currentPxToDrag * (if (forward) -1 else 1))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        // Forward drags take 500 ms, and backward ones add autoPlayDuration.
        autoScrollAnimator?.duration = (scrollDuration + if (forward) 0L else autoPlayDuration)
        // beginFakeDrag must come before the first fakeDragBy made by the update listener.
        viewPager.beginFakeDrag()
        autoScrollAnimator?.start()
    }

    private val firstAutoScrollRunnable = Runnable {
        // The first auto-scroll fires after half the delay, and only if the pager is still on page
        // 0.
        if (viewPager.currentItem == 0) {
            fakeDragTo(true)
        }
    }

    private fun scheduleAutoScroll() {
        viewPager.postDelayed(firstAutoScrollRunnable, autoScrollDelay / 2)
    }

    fun release() {
        // Undoes start() by clearing both pending runnables, the scroll listener and both
        // animators.
        viewPager.removeCallbacks(autoScrollRunnable)
        viewPager.removeCallbacks(firstAutoScrollRunnable)
        viewPager.removeOnPageChangeListener(pageChangeListener)
        autoScrollAnimator?.removeAllListeners()
        autoScrollAnimator?.removeAllUpdateListeners()
        pageAnimator?.cancel()
        pageAnimator = null
        autoScrollAnimator?.cancel()
        autoScrollAnimator = null
    }

    fun start() {
        // Sets progress to the start of the first slice, which is 0 with no spacing, and attaches
        // the listener before moving to page 0 so the resulting callbacks are seen.
        animateProgress(0f, spacingRatio)
        viewPager.addOnPageChangeListener(pageChangeListener)
        // When page 0 is already current, the listener is told here instead of through
        // onPageSelected.
        if (viewPager.currentItem == 0) {
            pageListener.onPageChanged(0)
        }
        viewPager.setCurrentItem(0, false)
        overlayView?.alpha = 1f
        if (animationData.shouldAnimAutoScroll) {
            scheduleAutoScroll()
        }
    }
}
