/*
 * Forwards the swipe-up image view and its action click handler, as one pair, to the presenter.
 */
package com.fentavio.storyly.storylypresenter

import androidx.appcompat.widget.AppCompatImageView

internal class SwipeUpHandler(private val storyPresenter: StoryPresenter) : (Pair<AppCompatImageView, ActionClickHandler>) -> Unit {
    override fun invoke(swipeUpData: Pair<AppCompatImageView, ActionClickHandler>) = storyPresenter.onSwipeUp(swipeUpData)
}
