/*
 * Forwards a next click, with its system-close flag, to the presenter.
 */
package com.fentavio.storyly.storylypresenter

internal class NextClickHandler(private val storyPresenter: StoryPresenter) : (Boolean) -> Unit {
    override fun invoke(isSystemClose: Boolean) = storyPresenter.onNextClick(isSystemClose)
}
