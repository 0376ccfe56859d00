/*
 * Builds the centered, single-line TextView that StoryGroupLabelView creates lazily for its label,
 * cutting overflow at the end with an ellipsis.
 */
package com.fentavio.storyly.storylylist

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView

internal class LabelViewFactory(
    private val context: Context,
    private val group: StoryGroupLabelView
) : () -> TextView {
    override fun invoke(): TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        textAlignment = View.TEXT_ALIGNMENT_CENTER
        minLines = 1
        maxLines = 1
        isSingleLine = true
        // This changes the parent group, not the TextView, so the label may draw into the group's
        // padding.
        group.clipToPadding = false
        ellipsize = TextUtils.TruncateAt.END
    }
}
