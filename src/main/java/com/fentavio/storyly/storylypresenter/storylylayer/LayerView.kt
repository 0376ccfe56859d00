package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import common.StorylyLayerItem
import core.SafeFrame

/**
 * The view of a story layer (the base of TextLayerView and CommentInputLayer), as
 * NotifyLayerViewsAction and its layers call it: each layer view of the host's container is told of
 * the event; a layer binds its item, lays itself out in the story's safe frame, tells [onLayerLoad]
 * once its content is ready, plays its item's entrance animation and clears itself.
 */
internal abstract class LayerView(context: Context) : FrameLayout(context), LayerAction {
    /** The layer's item as the story gave it. */
    lateinit var storylyLayerItem: StorylyLayerItem

    val initSettings: StorylyLayerItem get() = storylyLayerItem

    /** Told when the layer's content is ready to show. */
    var onLayerLoad: () -> Unit = {}

    open fun onXdkEvent() {}

    abstract fun updateLayout(safeFrame: SafeFrame)

    abstract fun clear()

    /** The story stops showing the layer (it pauses or moves on): a layer closes what it opened. */
    open fun onHide() {}

    open fun startAnimation() = playAnimation(this, null)

    fun onTextLoaded() = onLayerLoad()

    /** Fades [view] in after [delay] ms when the item has an entrance animation. */
    fun playAnimation(view: View, delay: Long?) {
        val animation = initSettings.animation ?: return
        view.alpha = 0f
        view.animate().alpha(1f).setStartDelay(delay ?: 0).setDuration(animation.duration).start()
    }

    companion object {
        /** Places a layer at ([x], [y]) pixels of the safe frame that starts at ([safeX], [safeY]). */
        fun applyPosition(params: LayoutParams, x: Float, y: Float, safeX: Float, safeY: Float) {
            params.leftMargin = (safeX + x).toInt()
            params.topMargin = (safeY + y).toInt()
        }
    }
}
