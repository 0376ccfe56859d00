package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.widget.FrameLayout

/**
 * The view of a story layer (the base of TextLayerView and CommentInputLayer), as
 * NotifyLayerViewsAction calls it: each layer view of the host's container is told of the event.
 */
internal abstract class LayerView(context: Context) : FrameLayout(context) {
    abstract fun onXdkEvent()
}
