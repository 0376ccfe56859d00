/*
 * Forwards a seek time, as a Long, to the presenter's seek handling.
 */
package com.fentavio.storyly.storylypresenter

internal class SeekHandler(private val storyPresenter: StoryPresenter) : (Long) -> Unit {
    override fun invoke(seekTime: Long) = storyPresenter.onSeek(seekTime)
}
