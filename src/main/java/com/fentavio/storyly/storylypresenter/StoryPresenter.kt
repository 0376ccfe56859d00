package com.fentavio.storyly.storylypresenter

import android.content.Context
import android.widget.FrameLayout
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.fentavio.storyly.analytics.AnalyticsEvent
import com.fentavio.storyly.storylypresenter.share.StoryShareType

/**
 * The stories SDK's story screen: the view that plays a story
 * group, as the callbacks of this package call it.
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

    /** Told that a swipe down went far enough to close the story (true), before it closes. */
    abstract fun onSwipeDownCompleteCallback(): (Boolean) -> Unit

    abstract fun onSwipeUp(swipeUpData: Pair<AppCompatImageView, ActionClickHandler>)

    abstract fun shareStory(storyShareType: StoryShareType)

    abstract fun dismissStory()

    /** The story item on screen, if any. */
    abstract fun currentStoryItem(): StoryItem?

    /** The story group on screen, if any. */
    abstract fun currentStoryGroup(): StoryGroup?

    /** Where the story screen sends its analytics events. */
    abstract val storylyTracker: Tracker

    /** Shows what the story screen offers when its action can't be opened. */
    abstract fun showFallbackAction()

    /** The options sheet of the story screen, with the view it shows over the story. */
    abstract fun optionsSheetHolder(): OptionsSheetHolder

    /** The story's hint overlay, which holds its progress timeline. */
    abstract fun storyPresenterHint(): Hint

    /** The listeners the app set on the story screen. */
    abstract fun storylyEvents(): Events

    /** The settings of the story screen. */
    abstract val storylyContext: StorylyContext

    /** Where the story screen's sheets report their analytics events. */
    abstract val eventCallback: (AnalyticsEvent) -> Unit

    /** The playback position and length of a story item, in milliseconds. */
    interface StoryItem {
        var currentSeconds: Long
        var totalSeconds: Long

        /** The share choices the story item allows (null: all of them). */
        val sharing: Set<StoryShareType>?

        /** The kind of the story item's media ("image" or "video"). */
        val storyType: String?
    }

    interface StorylyContext {
        /** The theme resource of the story screen's sheets. */
        fun storylyTheme(): Int
    }

    /** A story group, named only as a type. */
    interface StoryGroup

    fun interface Tracker {
        fun sendEvent(event: AnalyticsEvent, group: StoryGroup?, item: StoryItem?)
    }

    interface OptionsSheetHolder {
        val optionsSheet: Lazy<common.OptionsSheet>
        val optionsView: View

        fun onOptionsSheetPresent()
    }

    interface Hint {
        fun timeline(): Timeline
    }

    /**
     * The progress bar of a story item: its metadata items (parts of the video with a start and end
     * time) are drawn as marked parts once, and the progress moves on every tick.
     */
    interface Timeline {
        var metadataPartsCalculated: Boolean
        val metadataItems: List<MetadataItem>?

        /** Each part is its mark (1: covered by a metadata item) and the fraction it ends at. */
        fun onMetadataPartsReady(parts: List<Pair<Int, Float>>)

        fun updateProgress(currentPositionMs: Long)
    }

    interface MetadataItem {
        val startTime: Long?
        val endTime: Long?
    }

    interface Events {
        val onTimeUpdate: TimeUpdateListener?
    }

    /** Told the playback position and length of the story item, in milliseconds. */
    fun interface TimeUpdateListener {
        fun onUpdate(currentPositionMs: Long, totalDurationMs: Long)
    }

    /** The loading indicator shown over the story while its content loads. */
    interface LoadingView {
        fun show()
    }
}
