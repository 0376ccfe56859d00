/*
 * Pauses the receiver, which must be a non-null StorylyPresenter or the cast throws.
 */
package com.fentavio.storyly.storylypresenter

internal class PausePresenterReference(
    private val receiver: Any?
) : () -> Unit {
    override fun invoke() {
        (receiver as StorylyPresenter).pause()
    }
}
