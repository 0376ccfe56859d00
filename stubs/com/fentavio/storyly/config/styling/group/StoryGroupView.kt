// Stand-in for the stories SDK's custom story group view (the SDK is not served, and its core is
// not in this project).
package com.fentavio.storyly.config.styling.group

import android.content.Context
import android.widget.FrameLayout
import o.StoryGroup

/**
 * A story bar
 * (StorylyView) given a StoryGroupFactory shows each group in one of these; the bar hands it the
 * group to show.
 */
abstract class StoryGroupView(context: Context) : FrameLayout(context) {
    abstract fun populateView(storyGroup: StoryGroup?)
}
