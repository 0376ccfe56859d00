// Stand-in for the stories SDK's React story group view (the SDK's React package is not served).
package com.fentavio.storyly.reactnative

import android.content.Context
import android.widget.FrameLayout
import com.fentavio.storyly.config.styling.group.StoryGroupView
import o.StoryGroup

/**
 * A custom story group view as o/ReactStoryGroupFactory makes it: a cell of [width] x [height] dp
 * whose holder ([Instrument]) takes the view JS renders for
 * it (an STStorylyGroupView); the group it is to show goes to [onViewUpdate], which tells JS.
 */
class STStoryGroupView(context: Context, width: Int, height: Int) : StoryGroupView(context) {
    var onViewUpdate: ((STStoryGroupView, StoryGroup?) -> Unit)? = null
    private val holder = FrameLayout(context)

    init {
        val density = resources.displayMetrics.density
        addView(holder, LayoutParams((width * density).toInt(), (height * density).toInt()))
    }

    /** The holder of the view JS renders for this cell. */
    fun Instrument(): FrameLayout = holder

    override fun populateView(storyGroup: StoryGroup?) {
        onViewUpdate?.invoke(this, storyGroup)
    }
}
