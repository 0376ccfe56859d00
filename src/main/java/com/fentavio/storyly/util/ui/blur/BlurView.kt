package com.fentavio.storyly.util.ui.blur

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import common.BlurConfigImpl

/** Draws the background of the view it is set up with, blurred and dimmed, under its children (the comment sheet). */
internal class BlurView(context: Context) : FrameLayout(context) {
    private var config: BlurConfigImpl? = null

    init {
        setWillNotDraw(false)
    }

    fun setupWith(root: View): BlurConfigImpl = BlurConfigImpl(root, this).also { config = it }

    override fun onDraw(canvas: Canvas) {
        config?.drawBlurred(canvas, width, height)
        super.onDraw(canvas)
    }
}
