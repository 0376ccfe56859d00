package com.fentavio.storyly.storylypresenter.share

import android.graphics.Color
import android.widget.ImageView

import androidx.appcompat.content.res.AppCompatResources

import o.R
import common.ShareSheet

// Switches the icon to the "copied" drawable and tint, then animates it without an end callback.
internal class CopiedIconAnimation(val imageView: ImageView, val animator: ShareSheet, val duration: Long) : () -> Unit {
    override fun invoke() {
        // The filter stays on the ImageView, so it also tints the drawable set next.
        imageView.setColorFilter(Color.parseColor("#01EA85"))
        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.context, R.drawable.st_copied))
        // Null end callback, so nothing runs when this animation finishes.
        ShareSheet.animateView(imageView, duration, null)
    }
}
