package com.fentavio.storyly.storylypresenter

/**
 * The stories SDK's presenter as PausePresenterReference calls it (its core has no file in the
 * tree): it pauses the story shown. Nothing in the app creates one.
 */
internal interface StorylyPresenter {
    fun pause()
}
