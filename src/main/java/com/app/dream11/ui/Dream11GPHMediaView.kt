package com.app.dream11.ui

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The chat's GIF and sticker view: shows a message's GIF (app.GifBindingAdapters loads it) and
 * plays or pauses it with its message's play state.
 */
class Dream11GPHMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** The message's place in the chat window's list. */
    var position: Int = 0

    var isPlaying: Boolean = true
        set(value) {
            field = value
            applyPlayState()
        }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        applyPlayState()
    }

    private fun applyPlayState() {
        val animation = drawable as? Animatable ?: return
        if (isPlaying) animation.start() else animation.stop()
    }
}
