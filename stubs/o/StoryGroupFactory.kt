// Stand-in for the stories SDK's story group view factory and its React map of a group (the SDK is
// not served).
package o

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.fentavio.storyly.StorylyView
import com.fentavio.storyly.config.styling.group.StoryGroupView

/**
 * The factory of custom story group views (o/ReactStoryGroupFactory extends it): the story bar asks
 * it for one view a group.
 */
abstract class StoryGroupFactory {
    abstract fun createView(): StoryGroupView
}

/** The story group as JS reads it (o/ReactStoryGroupFactory's onUpdateCustomView): its id, title and stories' ids. */
fun StoryGroup.toMap(): WritableMap = Arguments.createMap().apply {
    val json = (this@toMap as StorylyView.Group).json
    putString("id", json.optString("id"))
    putString("title", json.optString("title"))
    val stories = Arguments.createArray()
    val list = json.optJSONArray("stories")
    for (i in 0 until (list?.length() ?: 0)) stories.pushString(list!!.optJSONObject(i).optString("id"))
    putArray("stories", stories)
}
