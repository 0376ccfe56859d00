/*
 * Forwards a previous click to the presenter without arguments.
 */
package com.fentavio.storyly.storylypresenter

internal class PreviousClickHandler(private val storyPresenter: StoryPresenter) : () -> Unit {
    override fun invoke() = storyPresenter.onPreviousClick()
}
