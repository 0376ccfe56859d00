package com.fentavio.storyly.storylypresenter

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.fentavio.storyly.storylypresenter.share.StoryShareType

/**
 * The stories SDK's story screen (its core has no file in the tree): the view that plays a story
 * group, as the callbacks of this package call it. Written from those callers, with only the
 * members they call; nothing in the app creates one.
 */
internal abstract class StoryPresenter(context: Context) : FrameLayout(context) {
    abstract val loadingView: LoadingView

    abstract fun onNextClick(isSystemClose: Boolean)

    abstract fun onPreviousClick()

    abstract fun onItemCompleted()

    abstract fun onItemSessionTimeUpdated(currentSessionTimeSeconds: Long?)

    abstract fun onSeek(seekTime: Long)

    abstract fun onControlsVisibilityToggle()

    abstract fun onOverlayVisibilityChange(isVisible: Boolean)

    abstract fun onSwipeDownCancel()

    abstract fun onSwipeDownMoveCallback(): (Float) -> Unit

    abstract fun onSwipeUp(swipeUpData: Pair<AppCompatImageView, ActionClickHandler>)

    abstract fun shareStory(storyShareType: StoryShareType)

    abstract fun dismissStory()

    /** The loading indicator shown over the story while its content loads. */
    interface LoadingView {
        fun show()
    }
}
