/*
 * Frame layout holding the child views for one layer, each built and styled lazily on first
 * access. The class never attaches these views to itself, so a caller that reads a property must
 * add the view to a parent.
 */
package com.fentavio.storyly.storylypresenter.storylylayer

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.emoji.widget.EmojiTextView

internal class StoryLayerFrame(context: Context) : FrameLayout(context) {
    /**
     * Only stored here; nothing in this class reads it.
     */
    var rightAnswer: Boolean = false
    val backgroundImage by lazy { ImageView(context) }
    /**
     * The generated id lets sibling views refer to this layout in relative layout rules.
     */
    val rootLayout by lazy { RelativeLayout(context).apply { id = View.generateViewId() } }
    val closeButton by lazy { AppCompatImageView(context).apply { isClickable = false } }
    /**
     * Like checkIcon, overlayImage and emojiText, this starts at alpha 0: invisible but still
     * taking layout space until its alpha is raised.
     */
    val statusImage by lazy { ImageView(context).apply { alpha = 0f } }
    val answerIcon by lazy { AppCompatImageView(context).apply { isClickable = false } }
    val checkIcon by lazy {
        AppCompatImageView(context).apply {
            isClickable = false
            alpha = 0f
        }
    }
    val overlayImage by lazy { ImageView(context).apply { alpha = 0f } }
    val emojiText by lazy {
        EmojiTextView(context).apply {
            alpha = 0f
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER_VERTICAL
        }
    }
    val titleText by lazy {
        TextView(context).apply {
            maxLines = 2
            textAlignment = View.TEXT_ALIGNMENT_CENTER
            setTextColor(Color.WHITE)
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.BOTTOM
            // Screen readers skip the title, and also skip subtitleText.
            this.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
    val divider by lazy { View(context) }
    val subtitleText by lazy {
        TextView(context).apply {
            setTextColor(Color.BLACK)
            this.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }
}
