/*
 * Forwards overlay visibility changes, as a boolean, to the presenter.
 */
package com.fentavio.storyly.storylypresenter

internal class OverlayVisibilityHandler(private val storyPresenter: StoryPresenter) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) = storyPresenter.onOverlayVisibilityChange(isVisible)
}
