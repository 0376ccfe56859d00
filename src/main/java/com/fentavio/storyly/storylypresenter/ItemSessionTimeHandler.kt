/*
 * Passes a nullable session time in seconds straight to the presenter's update handler.
 */
package com.fentavio.storyly.storylypresenter

internal class ItemSessionTimeHandler(private val storyPresenter: StoryPresenter) : (Long?) -> Unit {
    override fun invoke(currentSessionTimeSeconds: Long?) = storyPresenter.onItemSessionTimeUpdated(currentSessionTimeSeconds)
}
