/*
 * Builds React Native story group views and reports them to the JavaScript side through onEvent.
 * Views are kept in creation order, so a list index names a view both in onUpdateView events and
 * in addView calls. Each created view calls back onUpdateView when its story group changes.
 */
package o

import android.content.Context
import android.view.View
import o.StoryGroup
import com.fentavio.storyly.config.styling.group.StoryGroupView
import com.fentavio.storyly.reactnative.STStoryGroupView
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap

internal class ReactStoryGroupFactory(
    private val context: Context,
    private val width: Int,
    private val height: Int
) : StoryGroupFactory() {

    private val views = mutableListOf<STStoryGroupView>()

    var onEvent: ((name: String, data: WritableMap?) -> Unit)? = null

    override fun createView(): StoryGroupView {
        return STStoryGroupView(context, width, height).apply {
            onViewUpdate = this@ReactStoryGroupFactory::onUpdateView
            views.add(this)

            onEvent?.invoke("onCreateCustomView", null)
        }
    }

    fun addView(view: View, index: Int) {
        // An index outside the list makes this call do nothing.
        val currentView = views.getOrNull(index)
        currentView?.Instrument()?.addView(view)
    }

    private fun onUpdateView(view: STStoryGroupView, storyGroup: StoryGroup?) {
        // This is the same index addView expects; it is -1 for a view this factory did not create.
        val index = views.indexOf(view)
        onEvent?.invoke("onUpdateCustomView", Arguments.createMap().also {
            it.putInt("index", index)
            it.putMap("storyGroup", storyGroup?.toMap() as ReadableMap?)
        })
    }
}
