package com.fentavio.storyly.util.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/** One unit of a counter animation: a strip of values ([textView]) rolled through its frame. */
internal class CounterView(context: Context) : FrameLayout(context) {
    val textView = AppCompatTextView(context)
    var isNumber = false

    init {
        clipChildren = true
    }

    companion object {
        /** Animates [view]'s [property] through [values] over [duration] ms. */
        fun createAnimator(view: View, property: String, values: List<Float>, duration: Long, interpolator: TimeInterpolator): Animator =
            ObjectAnimator.ofFloat(view, property, *values.toFloatArray()).apply {
                this.duration = duration
                this.interpolator = interpolator
            }
    }
}
