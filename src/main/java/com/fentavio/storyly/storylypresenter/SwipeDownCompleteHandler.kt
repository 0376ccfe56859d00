/*
 * On a completed swipe-down, calls the presenter's swipe-down callback with true. It then scales
 * the presenter down to nothing over 200 ms, with SwipeDownAnimationListener attached.
 */
package com.fentavio.storyly.storylypresenter

import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import common.SwipeDownAnimationListener

internal class SwipeDownCompleteHandler(private val storyPresenter: StoryPresenter) : () -> Unit {
    override fun invoke() {
        storyPresenter.onSwipeDownCompleteCallback().invoke(true)
        // The pivot is in absolute pixels, at the horizontal middle of the bottom edge, so the
        // view shrinks toward that point.
        val animation: Animation = ScaleAnimation(
            1f,
            0f,
            1f,
            0f,
            Animation.ABSOLUTE,
            (storyPresenter.width / 2).toFloat(),
            Animation.ABSOLUTE,
            storyPresenter.height.toFloat()
        )
        animation.duration = 200
        animation.setAnimationListener(SwipeDownAnimationListener(storyPresenter))
        storyPresenter.startAnimation(animation)
    }
}
