/*
 * Forwards a no-argument callback to the presenter's item-completed handling.
 */
package com.fentavio.storyly.storylypresenter

internal class ItemCompletedHandler(private val storyPresenter: StoryPresenter) : () -> Unit {
    override fun invoke() = storyPresenter.onItemCompleted()
}
