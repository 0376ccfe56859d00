/*
 * On each drag step, dismisses the story, passes the y offset to the move callback and moves the
 * presenter to that y.
 */
package com.fentavio.storyly.storylypresenter

internal class SwipeDownMoveHandler(private val storyPresenter: StoryPresenter) : (Float) -> Unit {
    override fun invoke(y: Float) {
        storyPresenter.apply {
            dismissStory()
            storyPresenter.onSwipeDownMoveCallback().invoke(y)
            storyPresenter.y = y
        }
    }
}
