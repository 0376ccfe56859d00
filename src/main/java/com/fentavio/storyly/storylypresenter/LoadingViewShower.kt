/*
 * Shows the presenter's loading view each time this callback is invoked.
 */
package com.fentavio.storyly.storylypresenter

internal class LoadingViewShower(private val storyPresenter: StoryPresenter) : () -> Unit {
    override fun invoke() = storyPresenter.loadingView.show()
}
