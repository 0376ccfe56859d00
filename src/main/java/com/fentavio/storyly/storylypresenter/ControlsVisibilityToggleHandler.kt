/*
 * Forwards a no-argument callback to the presenter's controls visibility toggle.
 */
package com.fentavio.storyly.storylypresenter

internal class ControlsVisibilityToggleHandler(private val storyPresenter: StoryPresenter) : () -> Unit {
    override fun invoke() = storyPresenter.onControlsVisibilityToggle()
}
