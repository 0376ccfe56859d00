/*
 * Forwards a cancelled swipe-down gesture to the presenter's cancel handling.
 */
package com.fentavio.storyly.storylypresenter

internal class SwipeDownCancelHandler(private val storyPresenter: StoryPresenter) : () -> Unit {
    override fun invoke() = storyPresenter.onSwipeDownCancel()
}
