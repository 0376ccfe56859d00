package com.fentavio.storyly.storylypresenter.share

import android.graphics.Color
import android.widget.TextView

import o.R
import common.ShareSheet
import o.StringResolver

// Switches the label to the "copied" text and colour, then animates it and calls onEnd when done.
internal class CopiedTextAnimation(
    val textView: TextView,
    val animator: ShareSheet,
    val duration: Long,
    val onEnd: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        textView.text = StringResolver.getString(
            animator.config,
            R.string.st_share_sheet_copied_text,
            2
        )
        // Same green as the copied icon tint in CopiedIconAnimation.
        textView.setTextColor(
            Color.parseColor("#01EA85")
        )
        // Wrapping onEnd gives animateView a non-null callback even when onEnd is null.
        ShareSheet.animateView(
            textView,
            duration,
            CallbackInvoker(onEnd)
        )
    }
}
